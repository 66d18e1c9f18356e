// Stand-in for the Firestore SDK's mutation.
package g4;

public final class h_2 {
    /** The document's key. */
    public Object a;
}
