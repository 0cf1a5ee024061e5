/*
 * Pairs an EVSE displayable with its display id, name and address text.
 */
package app.evse.flow

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable

data class ScannedEvseDisplayable(
    val evse: EvseDisplayable,
    val evseDisplayId: String,
    val name: String,
    val address: String
)
