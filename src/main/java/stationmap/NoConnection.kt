package stationmap

import app.alravia.ConnectionState

/** No searched place: the map uses the user's location. */
object NoConnection : ConnectionState()
