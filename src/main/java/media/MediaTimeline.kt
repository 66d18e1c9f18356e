/*
 * Stores each period's offset by uid. getPeriod writes that offset into a Period the caller
 * reuses, and getValue throws NoSuchElementException for an unknown uid.
 */
package media

/** A timeline of periods, each at an offset from the start of its window. */
open class MediaTimeline(val periodOffsetsUs: Map<Any, Long>) {
    fun isEmpty() = periodOffsetsUs.isEmpty()

    /** Fills [period] with the period of [uid]. */
    fun getPeriod(uid: Any, period: Period) = period.apply { positionInWindowUs = periodOffsetsUs.getValue(uid) }
}

class Period {
    var positionInWindowUs = 0L
}
