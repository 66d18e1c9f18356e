/*
 * A user keyed by uid; value equality lets it serve as a map key.
 */
package auth

data class Account(val uid: String?)
