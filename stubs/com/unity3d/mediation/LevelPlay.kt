// Stand-ins for the Unity LevelPlay SDK's ad error and info.
package com.unity3d.mediation

class LevelPlayAdError

class LevelPlayAdInfo
