package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable

private fun isGetStarted(
    viewModel: StationDetailViewModel,
    selectedEvse: EvseDisplayable?,
    reserved: Boolean,
    v2gSupported: Boolean,
    isCharging: Boolean
): Boolean? {
    // True for a charging, non-V2G station; it overrides the fee and reservation checks below.
    val v2gStartOngoingCharging = !v2gSupported && isCharging

    // Null when no EVSE is selected, so callers must handle null apart from false.
    return selectedEvse?.let { evse ->
        // Not "get started" only when one-time payment applies to this EVSE and its fee rules allow it
        !(viewModel.resources.getBoolean(2131034140) &&
            evse.oneTimePayment && evse.oneTimePaymentInAppEnabled && (
            (!(evse.fee > 0.0) || v2gStartOngoingCharging) &&
                (evse.fee != 0.0 || v2gStartOngoingCharging || evse.zeroFeePaymentAllowed) &&
                (v2gStartOngoingCharging || reserved)
            ))
    }
}
