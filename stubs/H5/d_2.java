// Stand-in for gRPC's call options.
package H5;

import app.crashlytics.CallOptionsBuilder;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public static final d_2 i = new d_2(new CallOptionsBuilder());
    public final Map<Object, Object> options;
    public final Object queue, executor;

    public d_2(CallOptionsBuilder builder) {
        options = new HashMap<>(builder.customOptions);
        queue = builder.queue;
        executor = builder.executor;
    }

    /** A builder that starts as a copy of the options. */
    public static CallOptionsBuilder b(d_2 options) {
        CallOptionsBuilder builder = new CallOptionsBuilder();
        builder.customOptions.putAll(options.options);
        builder.queue = options.queue;
        builder.executor = options.executor;
        return builder;
    }

    /** A copy with the custom option key set to value. */
    public d_2 c(Object key, Object value) {
        // Copies here keep only the custom options, queue and executor, whereas gRPC's copies also
        // keep the deadline and authority.
        CallOptionsBuilder builder = b(this);
        builder.customOptions.put(key, value);
        return new d_2(builder);
    }
}
