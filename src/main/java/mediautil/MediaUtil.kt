package mediautil

import android.os.Build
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

object Platform {
    val sdkVersion = Build.VERSION.SDK_INT
}
