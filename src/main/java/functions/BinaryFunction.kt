/*
 * One step takes an accumulator and an element and returns the next accumulator.
 */
package functions

/** A callback of two arguments, such as one step of a fold. */
interface BinaryFunction {
    fun invoke(acc: Any?, element: Any?): Any?
}
