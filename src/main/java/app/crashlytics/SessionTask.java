package app.crashlytics;

/**
 * Kind 0 hands the work to an executor, and any other kind does the write.
 */
public final class SessionTask implements Runnable {
    public final int kind;
    public final t_2 owner;
    public final long timestampMillis;
    public final String message;

    public SessionTask(t_2 owner, long timestampMillis, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestampMillis = timestampMillis;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                t_2 crashlyticsHolder = this.owner;
                // Posts a kind 1 copy with the same timestamp and message to p.b.
                crashlyticsHolder.p.b.a(new SessionTask(crashlyticsHolder, this.timestampMillis, this.message, 1));
                return;
            default:
                n_2 crashlyticsCore = this.owner.h;
                v_2 crashSession = crashlyticsCore.n;
                // The write is skipped while a session exists and its e flag is true.
                if (crashSession == null || !crashSession.e.get()) {
                    ((J3.d_2) crashlyticsCore.i.b).j(this.timestampMillis, this.message);
                    return;
                }
                return;
        }
    }
}
