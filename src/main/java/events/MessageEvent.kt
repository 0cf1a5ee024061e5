package events

/** A plain message sent through an [EventSink]. */
class MessageEvent(val message: String)
