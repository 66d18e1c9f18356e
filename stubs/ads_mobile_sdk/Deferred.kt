// Stand-ins for the ads SDK's deferred values: each returns the value that it was made with.
package ads_mobile_sdk

class hi3(private val value: Any?) { fun b() = value }

class jg(private val value: Any?) { fun b() = value }

class jl0(private val value: Any?) { fun c() = value }

class ls0(private val value: Any?) { fun c() = value }

class ul0(private val value: Any?) { fun b() = value }

class ak
