// Stand-in for the Unity LevelPlay SDK's store activity: it logs its call.
package com.unity3d.ironsourceads.internal.services

import android.app.Activity
import com.ironsource.log
import com.ironsource.x5

class InlineStoreActivity : Activity() { companion object { fun b(params: Map<String, String?>, data: x5?) = log("InlineStoreActivity.b", params, data) } }
