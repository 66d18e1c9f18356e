/*
 * Runs a network request's steps. UrlRequestState submits steps to a RequestExecutor, which runs
 * each one on its Executor. A RequestStep reads the next chunk of the body into a ReadBuffer, and
 * the chunk then goes to the app's RequestCallback on that same worker thread.
 */
package request

import android.util.Log
import buffers.ReadBuffer
import java.io.InputStream
import java.util.concurrent.Executor

/** A request: its access token, the executor of its steps and callbacks, and its response body. */
class UrlRequestState(val accessToken: String?, val executor: RequestExecutor, private val body: InputStream) {
    fun submit(step: Runnable, name: String) = executor.execute(step, name)

    /** Reads the next part of the body into [buffer] and hands it to the callback. */
    internal fun read(buffer: ReadBuffer) {
        // At end of stream, InputStream.read returns -1; the clamp turns that into a length of 0
        // for the callback.
        buffer.length = maxOf(0, body.read(buffer.bytes))
        executor.callback.onReadCompleted(buffer)
    }
}

/** Runs a request's steps on its executor, and holds the app's callback. */
class RequestExecutor(val callback: RequestCallback, private val executor: Executor) {
    fun execute(step: Runnable, name: String) = executor.execute {
        // Any Exception from the step, including one the callback throws, is caught and logged
        // under the step's name, so it never reaches the Executor. Errors still propagate.
        try {
            step.run()
        } catch (e: Exception) {
            Log.e("UrlRequest", "Exception in $name", e)
        }
    }
}

/** The app's callback of a request. */
interface RequestCallback {
    fun onRedirectReceived(info: RedirectInfo, accessToken: String?)

    fun onReadCompleted(buffer: ReadBuffer)
}

class RedirectInfo

/** A step of a request; kind 2 reads into [buffer]. */
class RequestStep(private val state: UrlRequestState, private val buffer: ReadBuffer, kind: Int) : Runnable {
    override fun run() = state.read(buffer)
}
