// Stand-in for gRPC's call options.
package H5;

import app.crashlytics.a_2;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public static final d_2 i = new d_2(new a_2());
    public final Map<Object, Object> options;
    public final Object queue, executor;

    public d_2(a_2 builder) {
        options = new HashMap<>(builder.a);
        queue = builder.b;
        executor = builder.c;
    }

    /** A builder that starts as a copy of the options. */
    public static a_2 b(d_2 options) {
        a_2 builder = new a_2();
        builder.a.putAll(options.options);
        builder.b = options.queue;
        builder.c = options.executor;
        return builder;
    }

    /** A copy with the custom option key set to value. */
    public d_2 c(Object key, Object value) {
        a_2 builder = b(this);
        builder.a.put(key, value);
        return new d_2(builder);
    }
}
