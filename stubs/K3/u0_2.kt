// Stand-in for the Firestore SDK's precondition checks.
package K3

object u0_2 {
    @JvmStatic fun n(message: String, condition: Boolean) = require(condition) { message }
}
