/*
 * A single-method callback for one Int value, usable as a lambda.
 */
package listeners

fun interface IntListener {
    fun onValue(value: Int)
}
