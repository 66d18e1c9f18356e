// Stand-in for the Chromium network stack's request listener.
package S6;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

public final class W_2 {
    /** The app's callback, and the request. */
    public Callback a;
    public Z_2 d;
    public boolean closed;

    public void d() {
        closed = true;
    }

    public interface Callback {
        void onFailed(Z_2 request, UrlResponseInfo info, CronetException exception);
    }
}
