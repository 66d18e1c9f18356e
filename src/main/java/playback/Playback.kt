/*
 * Holds player state. PlayerImpl keeps the current PlaybackState, pending-ack and discontinuity
 * fields, masking fields and a reusable Period. updateState swaps in the new state.
 * PlaylistTimeline merges its sources' offset maps with map plus, so a later timeline wins on a
 * repeated uid: {p1=0} and then {p1=5} merge to {p1=5}. PlayerMessage guards its processed flag
 * with the message's lock.
 */
package playback

import analyticsevents.Analytics
import media.MediaTimeline
import media.Period
import source.PeriodId

class PlayerImpl(var playbackState: PlaybackState, val sourceHolders: List<SourceHolder>, val analytics: Analytics) {
    var pendingOperationAcks = 0
    var pendingDiscontinuity = false
    var pendingDiscontinuityReason = 0
    var maskingWindowIndex = -1
    var maskingPositionMs = 0L
    val period = Period()
    /** The reason and the position of the last reported position change. */
    var lastDiscontinuity: Pair<Int, Long>? = null
        private set

    fun updateState(state: PlaybackState, reason: Int, positionChanged: Boolean, discontinuityReason: Int, positionMs: Long, mediaItemIndex: Int) {
        playbackState = state
        // Only a position change overwrites lastDiscontinuity, so it always holds the most recent
        // position jump.
        if (positionChanged) lastDiscontinuity = discontinuityReason to positionMs
    }
}

class PlaybackState(val timeline: MediaTimeline, val periodId: PeriodId, val requestedPositionUs: Long, val positionUs: Long)

/** The timelines of a playlist's sources, joined. */
class PlaylistTimeline(val timelines: Array<MediaTimeline>) :
    MediaTimeline(timelines.fold(emptyMap()) { all, timeline -> all + timeline.periodOffsetsUs })

class SourceHolder(var timeline: MediaTimeline)

fun interface MessageTarget {
    fun handleMessage(type: Int, payload: Any?)
}

class PlayerMessage(val target: MessageTarget, val type: Int, val payload: Any?) {
    var isProcessed = false
        private set

    @Synchronized
    fun markAsProcessed(processed: Boolean) {
        isProcessed = processed
    }
}

class PlaybackFailure(message: String) : Exception(message)

class DecoderStats
