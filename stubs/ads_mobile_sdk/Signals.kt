// Stand-ins for the ads SDK's request steps: each runs what it is handed, or logs its call.
package ads_mobile_sdk

import android.util.Log

class qh2

class i03 {
    fun b(request: qh2?) = Log.i("ads_mobile_sdk", "i03.b($request)")
}

class jt1 { companion object { fun a(target: jt1?, message: String?) = Log.i("ads_mobile_sdk", "jt1.a($target, $message)") } }

object vb3 {
    /** Runs [task]; [delayMs] is logged. */
    fun a(delayMs: Int?, task: Runnable) {
        Log.i("ads_mobile_sdk", "vb3.a($delayMs)")
        task.run()
    }
}
