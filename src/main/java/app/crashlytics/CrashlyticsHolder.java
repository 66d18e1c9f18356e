/*
 * Links the crash-reporting core to its workers. A Worker only forwards each task to the Executor
 * it was built with, so that executor alone decides the thread and the order in which tasks run.
 */
package app.crashlytics;

import java.util.concurrent.Executor;

/** The crash-reporting entry: its core and its workers. */
public final class CrashlyticsHolder {
    public CrashlyticsCore core;
    public Workers workers;

    public static final class Workers {
        public Worker background;
    }

    public static final class Worker {
        private final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        public void submit(Runnable task) {
            executor.execute(task);
        }
    }
}
