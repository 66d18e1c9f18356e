// Stand-in for the crash-reporting SDK's crash marker.
package i3;

public final class Q_2 {
    /** The marker file's name, and the N3.c_2 whose folder holds it. */
    public Object b, c;
}
