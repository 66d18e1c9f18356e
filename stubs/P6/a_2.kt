// Stand-in for the Chromium network stack's trace helper.
package P6

import android.os.Trace

object a_2 {
    /** Begins a trace section, which the caller ends. */
    @JvmStatic fun a(name: String) = Trace.beginSection(name)
}
