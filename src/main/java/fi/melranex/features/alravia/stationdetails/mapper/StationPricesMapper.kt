package fi.melranex.features.alravia.stationdetails.mapper

/** Registered in Koin by AppConfigBlock 17; no member of it is called. */
class StationPricesMapper
