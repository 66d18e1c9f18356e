package app.crashlytics;

import java.util.concurrent.Executor;

/** The crash-reporting entry: its core, and its workers, whose b runs background work. */
public final class t_2 {
    public n_2 h;
    public Workers p;

    public static final class Workers {
        public Worker b;
    }

    public static final class Worker {
        private final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
