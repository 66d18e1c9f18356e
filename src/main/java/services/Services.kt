/*
 * Routes a renderer's audio config to the player. AudioRenderer owns an EventDispatcher, and
 * EventDispatchTask, run on whatever thread it is posted to, stores the config on the dispatcher's
 * PlayerListener. The latest config replaces any earlier one.
 */
package services

import android.os.Handler
import playback.PlayerImpl

/** Posts a renderer's events, on [handler], to [listener]. */
class EventDispatcher(val handler: Handler?, val listener: PlayerListener)

/** The player's listener of its renderers' events. */
class PlayerListener(val player: PlayerImpl) {
    var audioConfig: AudioConfig? = null
        private set

    fun onAudioConfig(config: AudioConfig) {
        audioConfig = config
    }
}

class AudioRenderer(val eventDispatcher: EventDispatcher)

class AudioConfig

/** Kind 2 hands an audio config to the dispatcher's listener. */
class EventDispatchTask(private val dispatcher: EventDispatcher, private val config: AudioConfig, kind: Int) : Runnable {
    override fun run() = dispatcher.listener.onAudioConfig(config)
}
