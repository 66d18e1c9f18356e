/*
 * An empty open base class that event types extend.
 */
package events

open class Event
