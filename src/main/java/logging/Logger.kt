/*
 * Formats a message and writes it to the Android log at one of two priorities.
 */
package logging

import android.util.Log

object Logger {
    /** Logs the formatted message under [tag]: level 1 as debug, higher as a warning. */
    @JvmStatic
    fun log(tag: String, format: String, level: Int, vararg args: Any?) {
        // Levels 1 and below, including 0 and negative levels, log as debug.
        Log.println(if (level > 1) Log.WARN else Log.DEBUG, tag, String.format(format, *args))
    }
}
