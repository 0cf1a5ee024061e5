/*
 * Forwards each incoming value to the wrapped upstream collector after mapping it for the
 * scanned-EVSE screen, with caseId fixed at construction choosing the mapping.
 */
package app.evse.flow

import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.flow.FlowCollector

class ScannedEvseMapper(
    val upstream: FlowCollector<Any?>,
    val viewModel: ScannedEvseResultViewModel,
    val caseId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // caseId 0 maps a card list to the default card's model; any other id maps a Boolean flag
        when (caseId) {
            0 -> {
                // Only the first card whose defaultCard is exactly true is used, and a null flag
                // counts as not default.
                val card = (value as List<Card>).firstOrNull { it.defaultCard == true }
                val cardModel = card?.let {
                    viewModel.analyticsTracker.toCardUiModel(it, true, true)
                }
                // Emits null when no default card exists, including for an empty list.
                upstream.emit(cardModel)
            }

            else -> {
                val hasMobileNumber = value as Boolean
                // True only when the price text is non-blank, there is no mobile number, the first
                // EVSE is not known to be free (a null EVSE passes), and start charge is enabled.
                val isFree = !viewModel.priceText.isBlank() &&
                        !hasMobileNumber &&
                        viewModel.firstEvse?.isFree != true &&
                        viewModel.isStartChargeEnabled
                upstream.emit(isFree)
            }
        }
    }
}
