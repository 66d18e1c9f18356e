/*
 * Fills parallel slots with the old thread-local values and their elements. index is the next free
 * slot; the tests show it reaching 2 after two thread-bound elements.
 */
package threadstate

import coroutinecontext.ContextSet
import threadlocal.ThreadBoundElement

/** The old thread values of a context's [size] thread-bound elements, in parallel with the elements. */
class ThreadContextState(val context: ContextSet, size: Int) {
    val values = arrayOfNulls<Any>(size)
    val elements = arrayOfNulls<ThreadBoundElement>(size)
    var index = 0
}
