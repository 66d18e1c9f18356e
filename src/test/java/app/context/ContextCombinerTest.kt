/*
 * Checks the numbered ContextCombiner steps by folding elements through them. Steps 0 to 2 fill a
 * Bundle, a query string and a JSON array; 3 and 4 back toString and plus; 5 to 9 inspect
 * thread-bound elements; 10 records their old thread values. Named elements have plain keys, Bound
 * ones log each thread update, and Dispatch is an interceptor.
 */
package app.context

import android.os.Bundle
import coroutinecontext.ContextElement
import coroutinecontext.ContextSet
import coroutinecontext.EmptyContext
import coroutinecontext.Interceptor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import threadlocal.ThreadBoundElement
import threadstate.ThreadContextState

@RunWith(RobolectricTestRunner::class)
class ContextCombinerTest {
    /**
     * The key drives lookups and the name drives toString, so two Named with the same key replace
     * each other.
     */
    private open class Named(override val key: Any, val name: String) : ContextElement {
        override fun toString() = name
    }

    /**
     * A child copy shares its parent's log and adds a prime to the name, so X gives X'.
     */
    private class Bound(name: String, val log: MutableList<String> = mutableListOf()) : Named(name, name), ThreadBoundElement {
        override fun copyForChild() = Bound("$name'", log)
        /**
         * Returns "old <name>" as the prior value and logs the name, which records the call order.
         */
        override fun updateThreadContext(context: ContextSet): Any? = "old $name".also { log += name }
    }

    private class Dispatch : Interceptor {
        override fun toString() = "I"
    }

    private val a = Named("a", "A")
    private val b = Named("b", "B")

    /**
     * Applies one combiner step per element, left to right, the way a fold would.
     */
    private fun fold(initial: Any?, elements: List<Any?>, field: Int) =
        elements.fold(initial) { acc, element -> ContextCombiner(field).invoke(acc, element) }

    @Test
    fun sdkStepsTakeEachElementIntoTheAccumulator() {
        // Step 0 adds each element as a Bundle key.
        val bundle = fold(Bundle(), listOf("x", "y"), 0) as Bundle
        assertEquals(setOf("x", "y"), bundle.keySet())
        // Step 1 joins map entries as k=v with & between them and no leading &.
        assertEquals("k=1&l=2", fold("", listOf(mapOf("k" to 1), mapOf("l" to 2)), 1))
        // Step 2 appends each value to a "timeouts" array.
        assertEquals("[5,7]", (fold(JSONObject(), listOf(5, 7), 2) as JSONObject).getJSONArray("timeouts").toString())
    }

    @Test
    fun plusReplacesRepeatedKeysAndKeepsTheInterceptorFirst() {
        assertEquals("A, B", (a + b).toString())
        // Re-adding key a drops the old A and puts A2 last: A, B, then A2 gives "B, A2".
        assertEquals("B, A2", (a + b + Named("a", "A2")).toString())
        val interceptor = Dispatch()
        // The interceptor prints last in either order of adding, because plus keeps it outermost
        // and fold visits the outermost element last.
        assertEquals("A, B, I", (interceptor + a + b).toString())
        assertEquals("A, B, I", (a + b + interceptor).toString())
        // Removing every other key leaves the interceptor element itself, not a chain.
        assertSame(interceptor, (a + interceptor + b).minusKey("a").minusKey("b"))
        // Adding the empty context on either side returns the same element instance.
        assertSame(a, a + EmptyContext.instance)
        assertSame(a, EmptyContext.instance + a)
    }

    @Test
    fun toStringJoinsChainsWithoutLeadingSeparator() {
        assertEquals("A, B, C", (a + b + Named("c", "C")).toString())
    }

    @Test
    fun threadBoundStepsOverNoneOneAndTwo() {
        val x = Bound("X")
        val y = Bound("Y")
        val none: ContextSet = a + b
        val one = a + x
        val two = x + a + y
        // Step 5 tells whether any element is thread-bound: false for a + b, true for the others.
        assertEquals(listOf(false, true, true), listOf(none, one, two).map { it.fold(false, ContextCombiner(5)) })
        // Step 6 replaces each thread-bound element with its child copy and keeps the order.
        assertEquals("X', A, Y'", two.fold(EmptyContext.instance, ContextCombiner(6)).toString())
        // Step 7 gives 3 for the three elements x, a and y.
        assertEquals(3, two.fold(0, ContextCombiner(7)))
        // Step 8 gives 0 when no element is thread-bound, the element itself when one is, and the
        // count 2 when two are.
        assertEquals(listOf<Any?>(0, x, 2), listOf(none, one, two).map { it.fold(0, ContextCombiner(8)) })
        // Step 9 gives null when no element is thread-bound, and x, the first one in fold order,
        // otherwise.
        assertEquals(listOf(null, x, x), listOf(none, one, two).map { it.fold(null, ContextCombiner(9)) })
    }

    @Test
    fun field10StoresOldValuesOfThreadBoundElementsInOrder() {
        val log = mutableListOf<String>()
        val x = Bound("X", log)
        val y = Bound("Y", log)
        val context = x + a + y
        // The state is sized 2 for the two thread-bound elements; a, between them, takes no slot.
        val state = context.fold(ThreadContextState(context, 2), ContextCombiner(10)) as ThreadContextState
        // updateThreadContext runs in fold order, X before Y.
        assertEquals(listOf("X", "Y"), log)
        assertEquals(listOf("old X", "old Y"), state.values.toList())
        assertEquals(listOf(x, y), state.elements.toList())
        assertEquals(2, state.index)
    }
}
