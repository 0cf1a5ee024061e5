/*
 * Tells whether in-app one-time payment applies to the selected EVSE of a Melranex station, also
 * gated by a boolean app resource.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

private fun isOtpInAppEnabled(
    viewModel: StationDetailViewModel,
    selectedEvse: EvseDisplayable?,
    stationDisplayable: StationDisplayable
): Boolean {
    // Any other provider, or no selected EVSE, gives false.
    return if (stationDisplayable.provider == "Melranex" && selectedEvse != null) {
        selectedEvse.oneTimePaymentInAppEnabled && selectedEvse.oneTimePayment &&
            viewModel.resources.getBoolean(2131034149)
    } else false
}
