// Stand-in for the ads SDK's signal step: it logs its call.
package ads_mobile_sdk

import android.content.Context
import android.util.Log

class m03 {
    fun a(signals: HashMap<*, *>?, context: Context?) {
        Log.i("ads_mobile_sdk", "m03.a($signals, $context)")
    }
}
