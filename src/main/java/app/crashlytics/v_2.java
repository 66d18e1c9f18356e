package app.crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** The controller of the open session; e is set while a crash is being handled. */
public final class v_2 {
    public final AtomicBoolean e = new AtomicBoolean();
    public String sessionId;
}
