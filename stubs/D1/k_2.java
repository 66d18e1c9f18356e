// Stand-in for the crash-reporting SDK's settings controller.
package D1;

public final class k_2 {
    /** The request data (P3.e_2) and the settings client. */
    public Object c, g;
}
