package fi.melranex.utils

/** Registered in Koin by AppConfigBlock 17; no member of it is called. */
class InputValidator
