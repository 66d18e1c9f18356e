/*
 * A single-method receiver of Event objects, usable as a lambda.
 */
package handlers

import events.Event

fun interface EventTarget {
    fun handle(event: Event)
}
