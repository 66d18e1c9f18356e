// Stand-in for the Firestore SDK's configuration exception.
package C3

class n_2(message: String, val code: Int) : RuntimeException(message)
