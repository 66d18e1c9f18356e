// Stand-in for the IronSource SDK's native ad: it logs its call.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.log
import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd { companion object { fun e(ad: LevelPlayNativeAd?, error: IronSourceError?) = log("LevelPlayNativeAd.e", ad, error) } }
