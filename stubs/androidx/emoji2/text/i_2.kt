// Stand-in for the emoji library's load callback: it hands the result on and shuts the executor down.
package androidx.emoji2.text

import android.support.v4.media.session.a_2
import java.util.concurrent.ThreadPoolExecutor

class i_2(private val callback: a_2, private val executor: ThreadPoolExecutor) {
    fun a(font: ByteArray) = try { callback.onLoaded(font) } finally { executor.shutdown() }

    fun b(error: Throwable) = try { callback.k0(error) } finally { executor.shutdown() }
}
