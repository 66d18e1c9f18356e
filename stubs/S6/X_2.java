// Stand-in for the Chromium network stack's upload data sink.
package S6;

public final class X_2 extends M_2 {
    /** The request. */
    public Z_2 m;
}
