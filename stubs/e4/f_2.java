// Stand-in for the Firestore SDK's local store.
package e4;

import java.util.TreeMap;
import java.util.function.Supplier;

public final class f_2 {
    public final Persistence a = new Persistence();
    /** The mutation batches, by id. */
    public final TreeMap<Integer, Batch> batches = new TreeMap<>();
    public int nextBatchId = 1;

    public static final class Persistence {
        /** Runs [work] as one transaction. */
        public synchronized Object h(String name, Supplier<?> work) {
            return work.get();
        }
    }
}
