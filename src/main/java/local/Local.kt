/*
 * Keeps a local store in memory: one MutationQueue per user, of which only the current user's is
 * active, plus documents, target-to-document references sorted two ways, and saved target states.
 * switchUser swaps the active queue, and LocalCacheTask then records the indexed user or marks the
 * queue started. shouldPersist decides when a changed target state is worth writing to the
 * TargetStore.
 */
package local

import auth.Account
import collections.PersistentSortedSet
import com.google.protobuf.ByteString
import model.DocKey
import mutations.MutationGroup

/** The local cache of documents, targets and the current user's pending writes. */
class LocalCache(user: Account) {
    /**
     * Queues are kept per account, so switching back to a user resumes the same queue with its
     * batches.
     */
    private val queues = HashMap<Account, MutationQueue>()
    var mutationQueue = MutationQueue(user)
        private set
    var indexedUser: Account? = null
    val persistence = Persistence()
    val documents = DocumentStore()
    val references = References()
    val targetStates = HashMap<Int, TargetState>()
    val targetStore = TargetStore()

    init {
        // Registers the first user's queue, so that switchUser finds it again instead of creating
        // a second one.
        queues[user] = mutationQueue
    }

    /** Takes the mutation queue of [account]; LocalCacheTask then starts it and the index manager. */
    fun switchUser(account: Account) {
        // getOrPut creates a queue only for an account that has not been seen before. Account
        // compares by uid, so two Account objects with the same uid share one queue.
        mutationQueue = queues.getOrPut(account) { MutationQueue(account) }
    }

    companion object {
        /**
         * Five minutes in microseconds: 5 * 60 * 1,000,000 = 300,000,000. Example: with a resume
         * token already set, versions 1,000,000 and 200,000,000 differ by 199,000,000, which is
         * under the interval. A change with no added or removed keys, or a null change, then gives
         * false.
         */
        private const val PERSIST_INTERVAL_US = 5 * 60 * 1_000_000L

        /** Persist a target without a resume token yet, one whose snapshot is 5 minutes newer, or one whose documents changed. */
        fun shouldPersist(old: TargetState, new: TargetState, change: TargetChange?) =
            old.resumeToken.isEmpty || new.snapshotVersion - old.snapshotVersion >= PERSIST_INTERVAL_US ||
                change != null && change.added.size + change.removed.size > 0
    }
}

/** Kind 0 starts the index manager for the cache's user, kind 1 its mutation queue. */
class LocalCacheTask(private val cache: LocalCache, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 copies the active queue's user into indexedUser; every other kind, not only 1,
        // marks the queue started.
        if (kind == 0) cache.indexedUser = cache.mutationQueue.user else cache.mutationQueue.started = true
    }
}

/**
 * Holds one user's batches and stream token. writtenToken stays null until the first write copies
 * the token in.
 */
class MutationQueue(val user: Account) {
    val batches = mutableListOf<MutationGroup>()
    var started = false
    var streamToken: ByteString = ByteString.EMPTY
    var writtenToken: ByteString? = null
        private set

    /**
     * Returns a copy, so callers can iterate over it while batches changes.
     */
    fun allBatches(): List<MutationGroup> = batches.toList()

    /** Writes the queue's stream token. */
    fun write() {
        writtenToken = streamToken
    }
}

class Persistence {
    private val tracker = ReferenceTracker()

    fun referenceTracker() = tracker

    /**
     * runTransaction runs the work on the calling thread while holding this object's lock, so two
     * transactions on one Persistence never run at once.
     */
    @Synchronized
    fun runTransaction(work: Runnable, name: String) = work.run()
}

/** Keeps the keys whose references were removed, for garbage collection. */
class ReferenceTracker {
    /**
     * A set, so a key whose reference is removed twice is recorded once.
     */
    val removed = mutableSetOf<DocKey>()

    fun removeReference(key: DocKey) {
        removed += key
    }
}

class DocumentStore {
    val docs = HashMap<DocKey, Any?>()

    /**
     * Maps each key to its stored document, or to null where none is stored. associateWith keeps
     * the set's sorted key order in the map.
     */
    fun getAll(keys: PersistentSortedSet) = keys.associateWith { docs[it] }
}

data class DocReference(val key: DocKey, val targetId: Int)

/** The references of targets to documents, sorted by key and by target. */
class References {
    /**
     * Sorted by key path, then by target id, so all targets of one document sit together; byTarget
     * sorts the other way round. Both comparators cast, so anything but a DocReference throws
     * ClassCastException.
     */
    var byKey = PersistentSortedSet(compareBy<Any?>({ (it as DocReference).key.path }, { (it as DocReference).targetId }))
    var byTarget = PersistentSortedSet(compareBy<Any?>({ (it as DocReference).targetId }, { (it as DocReference).key.path }))
}

class TargetChange(val targetId: Int, val added: List<DocKey>, val removed: List<DocKey>, val fromCache: Boolean)

class TargetState(
    val target: Any?,
    val targetId: Int,
    val sequenceNumber: Long,
    val purpose: Any?,
    val snapshotVersion: Long,
    val lastLimboFreeSnapshotVersion: Long,
    val resumeToken: ByteString,
    val expectedCount: Int?,
)

class TargetStore {
    /**
     * Keyed by target id, so updating a target replaces its previous state.
     */
    val saved = HashMap<Int, TargetState>()

    fun update(state: TargetState) {
        saved[state.targetId] = state
    }
}
