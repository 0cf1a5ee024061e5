package fi.melranex.features.v2g

/** Registered in Koin by AppConfigBlock 17; no member of it is called. */
class V2gManager
