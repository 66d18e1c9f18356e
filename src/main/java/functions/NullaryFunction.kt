/*
 * A callback with no arguments; as a fun interface, it accepts a lambda.
 */
package functions

fun interface NullaryFunction {
    fun invoke()
}
