// Stand-ins for the Unity Ads SDK's listeners, which the app implements, and show states.
package com.unity3d.ads

fun interface IUnityAdsInitializationListener {
    fun onInitializationFailed(message: String?)
}

fun interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)
}

fun interface InitializationListener {
    fun onSdkInitialized(message: String?)
}

object UnityAds {
    /**
     * Unity Ads also defines SKIPPED; only COMPLETED exists in this stub.
     */
    enum class UnityAdsShowCompletionState { COMPLETED }
}
