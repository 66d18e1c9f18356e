/*
 * Keeps items in a list sorted by the comparator and finds positions by binary search. insert and
 * remove copy the list, so every older set stays valid and unchanged.
 */
package collections

/** A sorted set that is never changed: insert and remove give new sets. */
class PersistentSortedSet(private val order: Comparator<Any?>, private val items: List<Any?> = emptyList()) : Iterable<Any?> {
    fun insert(item: Any?): PersistentSortedSet {
        val index = items.binarySearch(item, order)
        // A hit returns this same set, so duplicates are never stored. A miss returns -(insertion
        // point) - 1; for example, -3 gives -(-3) - 1 = index 2.
        return if (index >= 0) this else PersistentSortedSet(order, items.toMutableList().apply { add(-index - 1, item) })
    }

    fun remove(item: Any?): PersistentSortedSet {
        val index = items.binarySearch(item, order)
        // Removing an absent item returns the same instance.
        return if (index < 0) this else PersistentSortedSet(order, items.filterIndexed { i, _ -> i != index })
    }

    override fun iterator() = items.iterator()
}
