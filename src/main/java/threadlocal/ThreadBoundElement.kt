package threadlocal

import coroutinecontext.ContextElement
import coroutinecontext.ContextSet

/** An element that sets thread-local state while its context runs; the library's callers implement it. */
interface ThreadBoundElement : ContextElement {
    /** The copy that a child context gets in place of this element. */
    fun copyForChild(): ThreadBoundElement

    /** Sets this element's state on the current thread for [context] and returns the old value. */
    fun updateThreadContext(context: ContextSet): Any?
}
