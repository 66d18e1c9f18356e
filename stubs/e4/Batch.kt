// Stand-ins for the Firestore SDK's mutation batch and local write result.
package e4

class Batch(val id: Int, val writeTime: s3.p_2, val mutations: List<*>)

class d_2(@JvmField val a: Int, @JvmField val b: Set<*>)
