package fi.melranex.features.alravia.stationdetails.model

/** A connector's status as the station and tariff screens show it (see uiStatus). */
enum class ConnectorUiStatus { Available, Charging, Reserved, Occupied, Unavailable }
