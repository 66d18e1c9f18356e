package model

import collections.PersistentSortedSet

/**
 * Keys compare by path; EMPTY_SET is an empty key set sorted by path.
 */
data class DocKey(val path: String) {
    companion object {
        @JvmField val EMPTY_SET = PersistentSortedSet(compareBy { (it as DocKey).path })
    }
}
