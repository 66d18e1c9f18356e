/*
 * Stamps playback events with their period and the elapsed-realtime clock, then sends each one to
 * the listeners. eventTime builds the time pair first, and sendEvent passes it, with the event id,
 * through an EventCallback to each listener in the order it was added.
 */
package analyticsevents

import android.os.SystemClock
import source.PeriodId

/** Hands playback events, each with its time and period, to its listeners. */
class Analytics {
    val periodQueue = PeriodQueue()
    val listeners = mutableListOf<AnalyticsListener>()

    fun eventTime(period: PeriodId?) = period to SystemClock.elapsedRealtime()

    fun sendEvent(time: Pair<PeriodId?, Long>, eventId: Int, callback: EventCallback) = listeners.forEach { callback.invoke(it, time, eventId) }
}

class PeriodQueue {
    var readingPeriod: PeriodId? = null
}

fun interface AnalyticsListener {
    fun onEvent(time: Pair<PeriodId?, Long>, eventId: Int)
}

/** Hands one event to a listener. */
class EventCallback(kind: Int) {
    fun invoke(listener: AnalyticsListener, time: Pair<PeriodId?, Long>, eventId: Int) = listener.onEvent(time, eventId)
}
