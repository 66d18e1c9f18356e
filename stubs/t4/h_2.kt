// Stand-in for a library's deferred value: it returns the value that it was made with.
package t4

class h_2(private val value: Any?) { fun a() = value }
