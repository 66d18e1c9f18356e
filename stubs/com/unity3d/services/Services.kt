// Stand-ins for the Unity Ads SDK's services: each calls the listener that it is handed, or logs its call.
package com.unity3d.services

import android.util.Log

internal fun log(call: String, vararg args: Any?) = Log.i("UnityAds", "$call(${args.joinToString()})")
