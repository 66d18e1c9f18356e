package app.crashlytics;

/** The crash-reporting core. */
public final class n_2 {
    /** The crash marker. */
    public i3.Q_2 c;
    /** The file store, which says whether a session left crash data. */
    public N3.c_2 j_2;
    /** The session controller, or null before a session starts. */
    public v_2 n;
    public LogFiles i;

    /** The open session's id, or null. */
    public String e() {
        return n == null ? null : n.sessionId;
    }

    public static final class LogFiles {
        /** The current session's log writer. */
        public Object b;
    }
}
