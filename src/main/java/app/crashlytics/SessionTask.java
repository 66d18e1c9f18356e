package app.crashlytics;

/**
 * Kind 0 hands the work to an executor, and any other kind does the write.
 */
public final class SessionTask implements Runnable {
    public final int kind;
    public final CrashlyticsHolder owner;
    public final long timestampMillis;
    public final String message;

    public SessionTask(CrashlyticsHolder owner, long timestampMillis, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestampMillis = timestampMillis;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CrashlyticsHolder crashlyticsHolder = this.owner;
                // Posts a kind 1 copy with the same timestamp and message to the background worker.
                crashlyticsHolder.workers.background.submit(new SessionTask(crashlyticsHolder, this.timestampMillis, this.message, 1));
                return;
            default:
                CrashlyticsCore crashlyticsCore = this.owner.core;
                CrashSession crashSession = crashlyticsCore.session;
                // The write is skipped while a session exists and its handlingCrash flag is true.
                if (crashSession == null || !crashSession.handlingCrash.get()) {
                    ((J3.d_2) crashlyticsCore.logFiles.writer).j(this.timestampMillis, this.message);
                    return;
                }
                return;
        }
    }
}
