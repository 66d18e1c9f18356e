// Stand-in for the InMobi ads SDK's unified id listener, which the app implements.
package com.inmobi.unifiedId

import org.json.JSONObject

interface InMobiUnifiedIdInterface {
    fun onFetchCompleted(ids: JSONObject?, error: Error?)
}
