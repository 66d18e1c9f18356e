// Stand-in for the emoji library's font initializer.
package S2;

import android.content.Context;

public final class h_2 {
    public Context a;
}
