// Stand-in for the Firestore SDK's sync engine.
package c4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class x_2 {
    /** The local store, and the remote side. */
    public final e4.f_2 a;
    public final Remote b;
    /** Per user, batch id to the write's completion source. */
    public final HashMap i = new HashMap();
    /** The current user. */
    public Object l;
    public final List<Object> emitted = new ArrayList<>();
    public boolean stopped;

    public x_2(e4.f_2 localStore) {
        a = localStore;
        b = new Remote(localStore);
    }

    /** Checks that the engine still runs before [method]. */
    public void a(String method) {
        if (stopped) throw new IllegalStateException(method + " called after the sync engine stopped");
    }

    /** Emits the changed documents to the views. */
    public void b(Object changes, Object remoteEvent) {
        emitted.add(changes);
    }

    public static final class Remote {
        private final e4.f_2 store;
        /** The ids of the batches being written, in order. */
        public final List<Integer> pipeline = new ArrayList<>();

        Remote(e4.f_2 store) {
            this.store = store;
        }

        /** Adds the batches that the pipeline lacks. */
        public void c() {
            int last = pipeline.isEmpty() ? -1 : pipeline.get(pipeline.size() - 1);
            pipeline.addAll(store.batches.tailMap(last, false).keySet());
        }
    }
}
