// Stand-in for the crash-reporting SDK's file store: a folder, with a folder per session.
package N3;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public final class c_2 {
    public File c;

    /** Whether the session left crash data in its folder. */
    public boolean c(String sessionId) {
        String[] files = new File(c, sessionId).list();
        return files != null && files.length > 0;
    }

    /** Persists the event in its session's folder, as a file named by [type] and the time. */
    public void m(Throwable throwable, Thread thread, String type, J3.c_2 event, boolean fatal) {
        File folder = new File(c, event.getSessionId());
        folder.mkdirs();
        File file = new File(folder, type + "_" + event.getTimestampSeconds() + "_" + System.nanoTime());
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("thread: " + thread.getName() + ", fatal: " + fatal + ", keys: " + event.getKeys());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not persist the event in " + folder, e);
        }
    }
}
