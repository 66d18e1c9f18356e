/*
 * Gathers crash-reporting state as public fields that other code sets and reads directly: the app
 * context, the custom-key controller, the crash marker, the file stores, the session and the log
 * files. The only logic is sessionId.
 */
package app.crashlytics;

/** The crash-reporting core. */
public final class CrashlyticsCore {
    public android.content.Context context;
    public Controller controller;
    public i3.Q_2 crashMarker;
    /** The file store, which says whether a session left crash data. */
    public N3.c_2 crashFiles;
    /** The session controller, or null before a session starts. */
    public CrashSession session;
    public LogFiles logFiles;
    /** The file store that persists events. */
    public N3.c_2 reporter;

    /** The open session's id, or null. */
    public String sessionId() {
        // Before a session starts, this returns null rather than throwing.
        return session == null ? null : session.sessionId;
    }

    public static final class Controller {
        public Object customKeys;
    }

    public static final class LogFiles {
        /** The current session's log writer. */
        public Object writer;
    }
}
