// Stand-in for the crash-reporting SDK's thread checks: each warns when made on the main thread.
package I3;

import android.os.Looper;
import android.util.Log;

public final class f_2 {
    public static void a() {
        check("Reading crash data");
    }

    public static void b() {
        check("A blocking network call");
    }

    private static void check(String what) {
        if (Looper.getMainLooper().isCurrentThread()) Log.w("FirebaseCrashlytics", what + " must not run on the main thread.");
    }
}
