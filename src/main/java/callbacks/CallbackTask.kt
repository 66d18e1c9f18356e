/*
 * Wraps one redirect delivery as a Runnable so that it can be queued. run passes the redirect info
 * and token to the executor's callback.
 */
package callbacks

import request.RedirectInfo
import request.RequestExecutor

/** Delivers a redirect, with the access token, to the request's callback. */
class CallbackTask(private val executor: RequestExecutor, private val info: RedirectInfo, private val token: String?, kind: Int) :
    Runnable {
    override fun run() = executor.callback.onRedirectReceived(info, token)
}
