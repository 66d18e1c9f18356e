// Stand-ins for the IronSource (LevelPlay) mediation SDK's ad, view and init steps: each calls the
// listener that it is handed, or logs its call.
package com.ironsource

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward

/**
 * Stub calls that take no listener only write their name and arguments to the Android log under
 * the tag IronSource. None of the SDK's banner, ad, native-ad or view work takes place in this
 * stub.
 */
internal fun log(call: String, vararg args: Any?) {
    Log.i("IronSource", "$call(${args.joinToString()})")
}

class ce

class H9

class e8

class U8

class ae

class oe

class W2_2

class B2_2 {
    companion object {
        @JvmStatic fun O(banner: B2_2?, view: View?, params: FrameLayout.LayoutParams?) = log("B2_2.O", banner, view, params)
    }
}

class L9 {
    companion object {
        @JvmStatic fun d(config: ce?, listener: InitListener, error: ce?) = listener.onInitSuccess()

        @JvmStatic fun c(request: InitRequest?, context: Context?, listener: InitListener) = listener.onInitSuccess()
    }
}

class S1 {
    class d_2
}

class `S1$c` { companion object { @JvmStatic fun b(s: S1?, name: String?, d: S1.d_2?) = log("S1\$c.b", s, name, d) } }

class Va {
    companion object {
        @JvmStatic fun g(activity: Activity?, va: Va?, placement: String?) = log("Va.g", activity, va, placement)

        @JvmStatic fun e(va: Va?, error: LevelPlayAdError?, info: LevelPlayAdInfo?) = log("Va.e", va, error, info)

        @JvmStatic fun k(va: Va?, reward: LevelPlayReward?, info: LevelPlayAdInfo?) = log("Va.k", va, reward, info)
    }
}

class `W2_2$a` { companion object { @JvmStatic fun i(w: W2_2?, ad: View?, container: View?) = log("W2_2\$a.i", w, ad, container) } }

class Yb {
    companion object {
        @JvmStatic fun Q(yb: Yb?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?) = log("Yb.Q", yb, data, binder)
    }
}

class a3_2 { companion object { @JvmStatic fun c(a: a3_2?, h: H9?, e: e8?) = log("a3_2.c", a, h, e) } }

class h2_2 {
    companion object {
        @JvmStatic fun b(h: h2_2?, listener: ImpressionDataListener, data: U8?) = listener.onImpressionSuccess(data)
    }
}

class `oe$d` { companion object { @JvmStatic fun b(o: oe?, context: Context?, a: ae?) = log("oe\$d.b", o, context, a) } }
