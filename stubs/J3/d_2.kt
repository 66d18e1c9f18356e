// Stand-in for the crash-reporting SDK's session log writer.
package J3

import java.io.File

/**
 * This appends with no size limit, whereas Crashlytics caps its session log at 64 KB.
 */
class d_2(private val file: File) {
    /** Appends a line of the timestamp and the message to the log file. */
    @Synchronized fun j(timestampMillis: Long, message: String) = file.appendText("$timestampMillis $message\n")
}
