// Stand-in for the Unity Ads SDK's show operation: it logs its calls.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds
import com.unity3d.services.log

class ShowOperationState {
    companion object {
        fun b(state: ShowOperationState?, message: String?) = log("ShowOperationState.b", state, message)

        fun d(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) = log("ShowOperationState.d", state, completion)
    }
}
