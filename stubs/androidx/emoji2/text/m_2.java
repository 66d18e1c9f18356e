// Stand-in for the emoji library's font loader: it reads the font from its provider.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public final class m_2 {
    public final Object d = new Object();
    public Executor f;
    private final Context context;
    private final String authority;

    public m_2(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /** Reads the font on the executor and hands it, or the failure, to the callback. */
    public void a(i_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        // A null f throws here; AndroidX's font request loader instead makes its own background
        // executor.
        executor.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/emoji"))) {
                callback.a(in.readAllBytes());
            } catch (Throwable t) {
                callback.b(t);
            }
        });
    }
}
