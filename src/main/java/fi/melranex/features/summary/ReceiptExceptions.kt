package fi.melranex.features.summary

/** The backend has no charge for the user (404 on the latest charge): there is no receipt to show. */
class NoChargesException : Exception()

/** The latest charge is not the one whose receipt is awaited. */
class UnexpectedChargeIdException : Exception()
