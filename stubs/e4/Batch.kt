// Stand-in for the Firestore SDK's mutation batch.
package e4

class Batch(val id: Int, val writeTime: s3.p_2, val mutations: List<*>)
