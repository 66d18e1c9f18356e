// Stand-ins for the Chromium network stack's request steps, callbacks and exceptions.
package S6

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo

abstract class M_2

/** The info of a response. */
class g0_2 : UrlResponseInfo()

/** A callback that the upload executor runs. */
class a0_2(step: Runnable) : Runnable by step

/** An exception from the app's callback. */
class c_2(message: String, cause: Throwable) : CronetException(message, cause)

/** Follows the redirect that the request is on. */
class Q_2(kind: Int, private val request: Z_2, private val info: g0_2) : Runnable {
    override fun run() {
        request.m = request.p
        request.h = info
    }
}
