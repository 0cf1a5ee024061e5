/*
 * Holds one EVSE's display data for a list cell: its connector cells, availability, status codes
 * and one-time payment settings.
 */
package fi.melranex.features.alravia.stationdetails.model

import kotlinx.parcelize.Parcelize

import fi.melranex.refactor.ui.binderadapter.BinderCell

@Parcelize
data class EvseDisplayable(
    val connectorsDisplayable: List<ConnectorDisplayable>,
    val isFreeUsage: Boolean?,
    val id: Int,
    val available: Boolean,
    val oneTimeMinimum: Double,
    val oneTimePayment: Boolean,
    val status: Int,
    val operativeStatus: String,
    val evseId: String,
    val isV2G: Boolean,
    val oneTimePaymentInAppEnabled: Boolean,
    val remoteAuthorization: Boolean,
    val oneTimeAuthorizationholdAmountCents: Double,
    val oneTimeAuthorizationholdCurrency: String,
    val isFree: Boolean,
) : BinderCell {
    /**
     * Keyed by the numeric id rather than the string evseId.
     */
    override val key: Any
        get() = id
}
