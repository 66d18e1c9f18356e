package app.crashlytics;

/** The crash-reporting core. */
public final class n_2 {
    public android.content.Context a;
    /** The controller, whose e is the custom key store. */
    public Controller d;
    /** The crash marker. */
    public i3.Q_2 c;
    /** The file store, which says whether a session left crash data. */
    public N3.c_2 j_2;
    /** The session controller, or null before a session starts. */
    public v_2 n;
    public LogFiles i;
    /** The file store that persists events. */
    public N3.c_2 m;

    /** The open session's id, or null. */
    public String e() {
        return n == null ? null : n.sessionId;
    }

    public static final class Controller {
        public Object e;
    }

    public static final class LogFiles {
        /** The current session's log writer. */
        public Object b;
    }
}
