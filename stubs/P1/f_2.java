// Stand-in for the crash-reporting SDK's settings fetch holder.
package P1;

public final class f_2 {
    /** The settings controller (D1.k_2). */
    public Object c;
}
