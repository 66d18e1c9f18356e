/*
 * Builds immutable context sets as chains. A single element is itself a set, ContextChain puts a
 * newer element in front of the older rest, and EmptyContext is the shared end. fold visits
 * elements from oldest to newest, and minusKey returns the very same object when nothing was
 * removed, so unchanged contexts keep their identity.
 */
package coroutinecontext

import app.context.ContextCombiner
import functions.BinaryFunction

/** A set of context elements, at most one per key. */
interface ContextSet {
    operator fun get(key: Any): ContextElement?

    fun minusKey(key: Any): ContextSet

    /** Folds the elements, the earliest added first. */
    fun fold(initial: Any?, operation: BinaryFunction): Any?

    /** Elements of [other] replace those with the same key, and an interceptor stays outermost. */
    operator fun plus(other: ContextSet): ContextSet =
        if (other === EmptyContext.instance) this else other.fold(this, ContextCombiner(4)) as ContextSet
}

/** A context of one element. */
interface ContextElement : ContextSet {
    val key: Any

    /**
     * Keys are compared with equals, so a key must either compare by value or be one shared
     * instance.
     */
    override fun get(key: Any): ContextElement? = if (this.key == key) this else null

    /**
     * Removing its own key leaves the empty singleton; any other key leaves this element as it is.
     */
    override fun minusKey(key: Any): ContextSet = if (this.key == key) EmptyContext.instance else this

    /**
     * A lone element folds in one step: operation(initial, this).
     */
    override fun fold(initial: Any?, operation: BinaryFunction): Any? = operation.invoke(initial, this)
}

/** The outermost [element] and the [rest] that was added before it. */
class ContextChain(val element: ContextElement, val rest: ContextSet) : ContextSet {
    /**
     * Checks the newest element first, then recurses into the older rest.
     */
    override fun get(key: Any): ContextElement? = element[key] ?: rest[key]

    override fun minusKey(key: Any): ContextSet {
        // A key occurs at most once, so a hit in the head returns the rest without searching it.
        if (element[key] != null) return rest
        val newRest = rest.minusKey(key)
        return when {
            newRest === rest -> this
            // A chain whose rest becomes empty collapses to its lone element rather than staying a
            // chain over EmptyContext.
            newRest === EmptyContext.instance -> element
            else -> ContextChain(element, newRest)
        }
    }

    /**
     * Folds the rest before the head, so for a + b + c the operation sees a, then b, then c.
     */
    override fun fold(initial: Any?, operation: BinaryFunction): Any? =
        operation.invoke(rest.fold(initial, operation), element)

    /**
     * Folds from an empty string with combiner step 3; the tests expect the elements joined by
     * comma and space, for example "A, B, C".
     */
    override fun toString(): String = fold("", ContextCombiner(3)) as String
}

/**
 * The empty set, reached only through instance; fold hands back its initial value untouched.
 */
class EmptyContext private constructor() : ContextSet {
    override fun get(key: Any): ContextElement? = null

    override fun minusKey(key: Any): ContextSet = this

    override fun fold(initial: Any?, operation: BinaryFunction): Any? = initial

    /**
     * Adding anything to the empty set returns the other set itself.
     */
    override fun plus(other: ContextSet): ContextSet = other

    companion object {
        @JvmField val instance = EmptyContext()
    }
}

/**
 * Plain identity equality makes this single instance the one key shared by every Interceptor.
 */
class InterceptorKey private constructor() {
    companion object {
        @JvmField val instance = InterceptorKey()
    }
}

/** An element that intercepts dispatch; the library's callers implement it. */
interface Interceptor : ContextElement {
    /**
     * All interceptors report the same key, so a set holds at most one interceptor.
     */
    override val key: Any get() = InterceptorKey.instance
}
