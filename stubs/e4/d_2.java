// Stand-in for the Firestore SDK's local write result.
package e4;

import java.util.Set;

public final class d_2 {
    /** The batch's id, and the keys of the documents that it changed. */
    public final int a;
    public final Set<?> b;

    public d_2(int batchId, Set<?> changed) {
        a = batchId;
        b = changed;
    }
}
