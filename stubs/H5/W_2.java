// Stand-in for gRPC's channel provider registry.
package H5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public final class W_2 {
    public static final Logger c = Logger.getLogger(W_2.class.getName());
    public static W_2 d;
    /** The providers as registered, and [b] with the first to use first. */
    public final List<U_2> a = new ArrayList<>();
    public List<U_2> b;

    /** The provider classes that the app bundles. */
    public static List<Class<?>> a() {
        return Collections.singletonList(DirectChannelProvider.class);
    }
}
