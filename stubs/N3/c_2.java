// Stand-in for the crash-reporting SDK's file store: a folder, with a folder per session.
package N3;

import java.io.File;

public final class c_2 {
    public File c;

    /** Whether the session left crash data in its folder. */
    public boolean c(String sessionId) {
        String[] files = new File(c, sessionId).list();
        return files != null && files.length > 0;
    }
}
