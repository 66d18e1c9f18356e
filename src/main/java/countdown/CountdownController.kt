/*
 * Shows a countdown on the main thread. show creates the view and a main-looper Handler, then
 * posts a DispatchTask built from the starting seconds and this controller. dismiss removes that
 * task from the handler and drops the task and the view. Calling dismiss before show does nothing.
 */
package countdown

import android.content.Context
import android.os.Handler
import android.os.Looper
import functions.NullaryFunction
import request.DispatchTask
import views.CountdownView

/** Counts [seconds] down on its view, a tick a second, then calls [onFinished]. */
class CountdownController(private val context: Context, private val seconds: Int, val onFinished: NullaryFunction) {
    var view: CountdownView? = null
        private set
    var handler: Handler? = null
        private set
    var tickTask: DispatchTask? = null
        private set

    fun show() {
        view = CountdownView(context)
        handler = Handler(Looper.getMainLooper())
        tickTask = DispatchTask(12, intArrayOf(seconds), this)
        handler!!.post(tickTask!!)
    }

    /** Stops the ticks and drops the view. */
    fun dismiss() {
        tickTask?.let { handler?.removeCallbacks(it) }
        tickTask = null
        view = null
    }
}
