/*
 * Connects a client to a sync engine. The engine holds the local cache, the remote store and the
 * current user, keeps the waiters of each write batch, and appends every set of emitted documents
 * in order. RemoteStore.restart only counts its calls.
 */
package sync

import auth.Account
import com.google.android.gms.tasks.TaskCompletionSource
import local.LocalCache

class StoreClient(val syncEngine: SyncEngine)

class SyncEngine(val localStore: LocalCache, val remoteStore: RemoteStore, var currentUser: Account) {
    /** Per batch id, the waiters on its write. */
    val pendingWriteTasks = HashMap<Int, MutableList<TaskCompletionSource<Any>>>()
    val emitted = mutableListOf<Any?>()

    /** Emits the changed documents to the views. */
    fun emitChanges(documents: Any?, remoteEvent: Any?) {
        emitted += documents
    }
}

class RemoteStore(var networkEnabled: Boolean) {
    var restarts = 0

    /** Restarts the watch and write streams. */
    fun restart() {
        restarts++
    }
}
