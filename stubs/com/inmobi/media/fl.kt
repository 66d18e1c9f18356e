// Stand-in for the InMobi ads SDK's unified id step: it hands the ids or the error to the listener.
package com.inmobi.media

import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import org.json.JSONObject

class fl { companion object { @JvmStatic fun b(listener: InMobiUnifiedIdInterface, ids: JSONObject?, error: Error?) = listener.onFetchCompleted(ids, error) } }
