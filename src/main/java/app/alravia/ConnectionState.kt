package app.alravia

/** Where the map centres its station search: the user's searched place, or nothing yet. */
abstract class ConnectionState
