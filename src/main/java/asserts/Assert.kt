/*
 * The message is built inside check's lambda, so String.format runs only when the condition fails.
 */
package asserts

object Assert {
    /** Throws IllegalStateException with the formatted message unless [condition] holds. */
    fun hardAssert(condition: Boolean, format: String, vararg args: Any?) =
        check(condition) { "INTERNAL ASSERTION FAILED: " + String.format(format, *args) }
}
