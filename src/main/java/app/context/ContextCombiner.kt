/*
 * Serves as a single two-argument callback that switches on field, mostly to act as the step
 * function of a fold over context elements. Each step returns the new accumulator, so the
 * accumulator type differs by case: a string, a context set, a boolean, a count, the first
 * thread-bound element or a thread-state record. Cases 0 to 2 only cast both arguments and pass
 * them to static helpers. The last branch writes into the state object it is given rather than
 * building a new value.
 */
package app.context

import android.os.Bundle
import com.inmobi.media.Hc
import com.inmobi.media.pi
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import coroutinecontext.ContextChain
import coroutinecontext.ContextElement
import coroutinecontext.ContextSet
import coroutinecontext.EmptyContext
import coroutinecontext.Interceptor
import coroutinecontext.InterceptorKey
import functions.BinaryFunction
import org.json.JSONObject
import threadlocal.ThreadBoundElement
import threadstate.ThreadContextState

/** Two-argument callback whose behaviour is selected by [field]; most cases are fold steps over context elements. */
class ContextCombiner(val field: Int) : BinaryFunction {
    override fun invoke(acc: Any?, element: Any?): Any? = when (field) {
        0 -> Hc.a(acc as Bundle, element as String)
        1 -> {
            @Suppress("UNCHECKED_CAST")
            pi.a(acc as String, element as Map<String, Any?>)
        }
        2 -> TimeoutConfigurations.a(acc as JSONObject, element as Int)
        3 -> {
            val state = acc as String
            val current = element as ContextElement
            // Joins element strings with ", " and no leading separator, so folding A then B over
            // "" yields "A" and then "A, B".
            if (state.isEmpty()) current.toString()
            else "$state, $current"
        }
        4 -> {
            val left = acc as ContextSet
            val element = element as ContextElement
            // Drops any element with the same key first, so an element whose key is already
            // present replaces the old one rather than being added twice.
            val minusKey: ContextSet = left.minusKey(element.key)
            if (minusKey === EmptyContext.instance) element as ContextSet
            else {
                // When an interceptor remains, it is lifted out and given as the first argument of
                // the outer chain. For example, left {A, I} plus B yields ContextChain(I,
                // ContextChain(B, {A})).
                val interceptor = minusKey[InterceptorKey.instance] as Interceptor?
                if (interceptor == null) ContextChain(element, minusKey)
                else {
                    val remaining: ContextSet = minusKey.minusKey(InterceptorKey.instance)
                    if (remaining === EmptyContext.instance) ContextChain(interceptor, element as ContextSet)
                    else ContextChain(interceptor, ContextChain(element, remaining))
                }
            }
        }
        5 -> {
            acc as Boolean
            element as ContextElement
            // Becomes true once any folded element is thread-bound and then stays true.
            acc || element is ThreadBoundElement
        }
        6 -> {
            acc as ContextSet
            element as ContextElement
            // Thread-bound elements are added as their copyForChild result, and all other elements
            // are added unchanged.
            if (element is ThreadBoundElement) acc.plus(element.copyForChild()) else acc.plus(element as ContextSet)
        }
        7 -> {
            acc as Int
            element as ContextElement
            // Counts elements by adding one per step, whatever their type.
            acc + 1
        }
        8 -> {
            element as ContextElement
            if (element is ThreadBoundElement) {
                // A non-Int accumulator, such as an element returned by an earlier step, counts as
                // 1. With 0 the thread-bound element itself becomes the result, and otherwise the
                // count grows by one.
                val intValue = (acc as? Int) ?: 1
                if (intValue == 0) element else intValue + 1
            } else acc
        }
        9 -> {
            var firstCoroutine: ThreadBoundElement? = acc as ThreadBoundElement?
            element as ContextElement
            // Keeps the first thread-bound element seen, and later ones never replace it.
            if (firstCoroutine == null && element is ThreadBoundElement) firstCoroutine = element
            firstCoroutine
        }
        else -> {
            acc as ThreadContextState
            element as ContextElement
            // Only thread-bound elements use a slot. For each one, the value returned by
            // updateThreadContext goes into values at index and the element into elements at
            // index, and then index advances, so both must have room for every thread-bound
            // element folded.
            if (element is ThreadBoundElement) {
                val coroutineContext = acc.context
                val oldValue = element.updateThreadContext(coroutineContext)
                val index = acc.index
                acc.values[index] = oldValue
                acc.index = index + 1
                acc.elements[index] = element
            }
            acc
        }
    }
}
