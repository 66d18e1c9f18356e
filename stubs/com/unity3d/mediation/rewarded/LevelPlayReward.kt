// Stand-in for the Unity LevelPlay SDK's reward.
package com.unity3d.mediation.rewarded

class LevelPlayReward
