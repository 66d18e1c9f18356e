// Stand-in for the Firestore SDK's local write: it stores the batch and returns its id and documents.
package a7

import e4.Batch
import e4.d_2
import e4.f_2
import java.util.function.Supplier

class b_2(private val store: f_2, private val keys: Set<*>, private val mutations: List<*>, private val writeTime: s3.p_2) : Supplier<d_2> {
    override fun get(): d_2 {
        val id = store.nextBatchId++
        store.batches[id] = Batch(id, writeTime, mutations)
        return d_2(id, keys)
    }
}
