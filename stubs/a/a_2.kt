// Stand-in for the emoji library's font provider lookup.
package a

import android.content.Context
import android.content.Intent
import androidx.emoji2.text.m_2
import androidx.emoji2.text.n_2

/**
 * Takes the first provider found, without the system-app check or certificate request of
 * AndroidX's default emoji config.
 */
object a_2 {
    /** The loader config of the installed emoji font provider, or null. */
    @JvmStatic fun k(context: Context): n_2? =
        context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .firstOrNull()?.providerInfo?.let { n_2(m_2(context, it.authority)) }
}
