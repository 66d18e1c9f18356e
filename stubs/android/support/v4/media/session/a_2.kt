// Stand-in for the support library's emoji load callback, which its caller implements.
package android.support.v4.media.session

abstract class a_2 {
    abstract fun onLoaded(font: ByteArray)

    abstract fun k0(error: Throwable)
}
