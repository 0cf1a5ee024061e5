package supporttype

/** The support links from the seller's assets: the FAQ page and the charging FAQ page. */
data class AuthenticatedState(val defaultUrl: String?, val chargingUrl: String?)

/** The support links from the resource strings alone: how-to-use, report-issue and get-help pages. */
data class SupportTypeTriple(val defaultUrl: String, val reportIssueUrl: String, val helpUrl: String?)
