// Stand-in for the Firestore SDK's logger.
package U6;

import android.util.Log;

public final class b_2 {
    /** Logs the formatted message under [tag]: level 1 as debug, higher as a warning. */
    public static void l(String tag, String format, int level, Object... args) {
        Log.println(level > 1 ? Log.WARN : Log.DEBUG, tag, String.format(format, args));
    }
}
