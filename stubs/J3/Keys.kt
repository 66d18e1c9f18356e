// Stand-ins for the crash-reporting SDK's custom keys and non-fatal event.
package J3

class q_2 {
    val keys = HashMap<String, String?>()

    fun f(key: String?, value: String?) {
        requireNotNull(key) { "Custom attribute key must not be null." }
        // Every key and full value is kept here, whereas Crashlytics caps custom keys at 64 and
        // truncates values to 1,024 characters.
        keys[key] = value
    }
}

class c_2(val sessionId: String, val timestampSeconds: Long, val keys: Map<*, *>?)
