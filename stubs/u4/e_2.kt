// Stand-in for a library's persisted settings.
package u4

import org.json.JSONObject

class e_2 private constructor(val values: JSONObject) {
    companion object {
        @JvmStatic fun a(json: JSONObject) = e_2(json)
    }
}
