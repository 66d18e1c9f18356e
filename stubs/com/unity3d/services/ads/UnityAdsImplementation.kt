// Stand-in for the Unity Ads SDK's implementation: it tells the load listener.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsLoadListener

object UnityAdsImplementation {
    fun c(listener: IUnityAdsLoadListener, placementId: String?) = listener.onUnityAdsAdLoaded(placementId)
}
