package evse

import app.evse.flow.EvseResult

/** No scan is being looked up. */
object EvseIdle : EvseResult()

/** A scanned code is being looked up. */
object EvseLoading : EvseResult()

/** The lookup of a scanned code failed. */
object EvseError : EvseResult()
