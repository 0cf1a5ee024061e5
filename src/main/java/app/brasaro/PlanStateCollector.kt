/*
 * Turns each user data response into a value for the upstream collector, chosen by kind. Kind 0
 * emits a Boolean telling whether ordering an RFID card by credit card is offered, combining the
 * seller flag, an app resource flag and the plan name. Any other kind emits a PlanState holding
 * the price text, a description string and whether ordering is enabled. Both accept a null
 * response and derive disabled values from it.
 */
package app.brasaro

import kotlinx.coroutines.flow.FlowCollector
import app.ui.helpers.BrandResources.Companion.getCurrencyCode2 as currencyForCountry
import app.ui.helpers.PriceFormatter
import app.constant.CustomerPlanName
import app.taginput.TagInput as PlanState
import fi.melranex.R
import ralnonor.UserDataResponse

class PlanStateCollector(
    val upstream: FlowCollector<Any?>,
    val source: BrasaRoAddState,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as UserDataResponse?
                val rfidOrderEnabled = value?.seller?.rfidOrderEnabled ?: false
                // Unknown plan names fall back to Onetime; a null response gives a null plan,
                // which does not count as an invoice plan.
                val planName = if (value != null) {
                    when (value.planName) {
                        "Postpaid" -> CustomerPlanName.PostpaidByInvoice
                        "Postpaid (by card)" -> CustomerPlanName.PostpaidByCard
                        "Prepaid" -> CustomerPlanName.Prepaid
                        else -> CustomerPlanName.Onetime
                    }
                } else {
                    null
                }
                val isInvoicePlan =
                    planName == CustomerPlanName.PostpaidByInvoice
                val creditCardEnabled =
                    source.scope.getBoolean2(R.bool.rfidOrderWithCredicardEnabled)
                // For example, seller enabled, resource true and plan "Prepaid" give true, while
                // plan "Postpaid" gives false.
                val showCard =
                    rfidOrderEnabled && creditCardEnabled && !isInvoicePlan
                upstream.emit(showCard)
            }

            else -> {
                value as UserDataResponse?
                val orderEnabled = value != null && !value.rfidOrderRestricted
                val price = value?.seller?.rfidOrderPrice
                val sellerCountryCode = value?.seller?.countryCode
                var currency: String? = null
                // When ordering is disabled, a fixed resource string replaces the formatted price.
                val rfidOrderPrice: String = if (!orderEnabled) {
                    source.scope.getResourceString(2132017203)
                } else {
                    // Without a seller country code the currency stays null when passed to the
                    // formatter.
                    if (sellerCountryCode != null) {
                        currency = currencyForCountry(sellerCountryCode)
                    }
                    // A missing price is formatted as 0.0.
                    PriceFormatter.formatPrice(price ?: 0.0, currency, true)
                }
                // The description follows the same order: disabled first, then a GST seller,
                // otherwise the default charge text.
                val description = source.scope.getResourceString(
                    if (!orderEnabled) 2132017204
                    else if (value?.seller?.isGst == true) R.string.addRfidCardGstInformation
                    else R.string.request_rfid_cardChargeCommand
                )
                upstream.emit(PlanState(rfidOrderPrice, description, orderEnabled))
            }
        }
    }
}
