// Stand-in for the Unity Ads SDK's bidding manager: it logs its calls.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.log

class BiddingBaseManager {
    companion object {
        fun a(manager: BiddingBaseManager?, signals: BiddingSignals?) = log("BiddingBaseManager.a", manager, signals)

        fun b(manager: BiddingBaseManager?, message: String?) = log("BiddingBaseManager.b", manager, message)
    }
}
