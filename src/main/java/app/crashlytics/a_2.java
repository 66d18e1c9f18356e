package app.crashlytics;

import java.util.HashMap;
import java.util.Map;

/** Builds call options (H5.d_2): custom options, the queue and the callbacks' executor. */
public final class a_2 {
    public final Map<Object, Object> a = new HashMap<>();
    public Object b, c;
}
