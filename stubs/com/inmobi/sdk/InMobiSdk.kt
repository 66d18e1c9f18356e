// Stand-ins for the InMobi ads SDK's entry and its init listener, which the app implements.
package com.inmobi.sdk

fun interface SdkInitializationListener {
    fun onInitializationComplete(error: Error?)
}

object InMobiSdk {
    /** Tells the listener that init ended, with the error message, if any. */
    fun b(listener: SdkInitializationListener, errorMessage: String?) = listener.onInitializationComplete(errorMessage?.let(::Error))
}
