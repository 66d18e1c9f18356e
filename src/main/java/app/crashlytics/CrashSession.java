/*
 * Holds an open session's id and a crash-handling flag that several threads can read and set.
 */
package app.crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** The controller of the open session. */
public final class CrashSession {
    public final AtomicBoolean handlingCrash = new AtomicBoolean();
    public String sessionId;
}
