package fi.melranex.features.summary.mapper

/** Registered in Koin by AppConfigBlock 17; no member of it is called. */
class SummaryMapper
