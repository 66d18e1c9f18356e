/*
 * Holds option state that callers fill in before use: a map of custom options plus untyped queue
 * and executor slots.
 */
package app.crashlytics;

import java.util.HashMap;
import java.util.Map;

/** Builds call options (H5.d_2): custom options, the queue and the callbacks' executor. */
public final class CallOptionsBuilder {
    public final Map<Object, Object> customOptions = new HashMap<>();
    public Object queue, executor;
}
