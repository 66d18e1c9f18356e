// Stand-in for a library's persisted-settings file.
package u4;

import android.content.Context;

public final class n_2 {
    public Context a;
    /** The file's name among the app's files. */
    public String b;
}
