// Stand-in for the emoji library's font loader config.
package androidx.emoji2.text;

public final class n_2 {
    public final m_2 a;

    public n_2(m_2 loader) {
        this.a = loader;
    }
}
