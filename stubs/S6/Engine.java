// Stand-in for the Chromium network stack's engine.
package S6;

import java.util.concurrent.atomic.AtomicInteger;

public final class Engine {
    /** The count of requests in flight. */
    public final AtomicInteger e = new AtomicInteger();
}
