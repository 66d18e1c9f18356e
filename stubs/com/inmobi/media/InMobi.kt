// Stand-ins for the InMobi ads SDK's view, ad unit and cache steps: each logs its call.
package com.inmobi.media

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.core.config.models.AdConfig

/**
 * Every stub call in this file only writes its name and arguments to the Android log (a call with
 * all-null arguments logs, for example, "Kj.a(null, null, null)"), so none of the SDK's view, ad
 * or cache work happens here.
 */
private fun log(call: String, vararg args: Any?) {
    Log.i("InMobi", "$call(${args.joinToString()})")
}

class Mo

class Nj

class sa

class C3_2 { companion object { @JvmStatic fun a(ad: C3_2?, parent: ViewGroup?, mo: Mo?) = log("C3_2.a", ad, parent, mo) } }

class Ca { companion object { @JvmStatic fun a(p: pi?, ca: Ca?, url: String?) = log("Ca.a", p, ca, url) } }

class Kj { companion object { @JvmStatic fun a(nj: Nj?, view: ImageView?, image: T5.f_2?) = log("Kj.a", nj, view, image) } }

class Uk {
    companion object {
        @JvmStatic fun a(unit: l1_2?, uk: Uk?, status: InMobiAdRequestStatus?) = log("Uk.a", unit, uk, status)
    }
}

class l1_2 {
    companion object {
        @JvmStatic fun a(unit: l1_2?, a: g6.a_2?, l: g6.l_2?) = log("l1_2.a", unit, a, l)

        @JvmStatic fun a(unit: l1_2?, p: pi?, url: String?) = log("l1_2.a", unit, p, url)
    }
}

class qa {
    companion object {
        @JvmStatic fun a(q: qa?, s: sa?, activity: Activity?) = log("qa.a", q, s, activity)

        @JvmStatic fun a(q: qa?, p: pi?, context: Context?) = log("qa.a", q, p, context)
    }
}

class to {
    companion object {
        @JvmStatic fun a(config: AdConfig.WebAssetCacheConfig?, t: to?, context: Context?) = log("to.a", config, t, context)
    }
}
