// Stand-in for AppMetrica's deferred value: it returns the value that it was made with.
package io.appmetrica.analytics.impl

class n0_2(private val value: Any?) { fun p() = value }
