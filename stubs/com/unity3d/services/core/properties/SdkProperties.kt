// Stand-in for the Unity Ads SDK's properties: it tells the init listeners.
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.InitializationListener

object SdkProperties {
    fun c(listener: InitializationListener, message: String?) = listener.onSdkInitialized(message)

    fun b(listener: IUnityAdsInitializationListener, message: String?) = listener.onInitializationFailed(message)
}
