package app.listeners2

/** A holder that AppModule registers, one per request; nothing registers a listener on it yet. */
class ListenerHolder
