// Stand-in for gRPC's Android channel builder.
package I5;

import android.content.Context;

public final class c_2 {
    private final H5.T_2 delegate;
    public Context b;

    public c_2(H5.T_2 delegate) {
        this.delegate = delegate;
    }

    public H5.S_2 a() {
        return new b_2(delegate.a(), b);
    }
}
