/*
 * Bundles a new playback state with its operation acks and its discontinuity.
 */
package updates

import playback.PlaybackState

class PlaybackInfoUpdate(val playbackState: PlaybackState, val operationAcks: Int, val hasDiscontinuity: Boolean, val discontinuityReason: Int)
