/*
 * checkState throws IllegalStateException when its condition is false, and logError logs at error
 * level with the throwable.
 */
package mediautil

import android.util.Log

fun interface IntProvider {
    fun get(): Int
}

object Diagnostics {
    fun checkState(condition: Boolean) = check(condition)

    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
