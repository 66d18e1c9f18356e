// Stand-in for the Chromium network stack's URL request.
package S6;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.chromium.net.CronetException;

public final class Z_2 {
    /** The current URL, the URL being followed, and the URLs followed. */
    public String m, p;
    public final List<String> e = new ArrayList<>();
    /** The last response's info, and the failure, if any. */
    public g0_2 h;
    public CronetException failure;
    public int state;
    public Engine s;

    /** Moves the request from state [from] to [to], then runs [step]. */
    public void g(int from, int to, Runnable step) {
        if (state != from) throw new IllegalStateException("Expected state " + from + " but was " + state);
        state = to;
        step.run();
    }

    /** Records the failure. */
    public void c(CronetException exception) {
        failure = exception;
    }

    /** Reports an exception that the app's callback threw from [method]. */
    public static void a(Z_2 request, String method, Exception exception) {
        Log.e("cronet", "Exception in " + method + " method", exception);
        request.c(new c_2("Exception received from UrlRequest.Callback", exception));
    }
}
