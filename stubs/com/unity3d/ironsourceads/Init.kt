// Stand-ins for the Unity LevelPlay SDK's init request and listener, which the app implements.
package com.unity3d.ironsourceads

class InitRequest

interface InitListener {
    fun onInitSuccess()
}
