/*
 * Decides whether additional price info is shown for a connector.
 */
package fi.melranex.features.alravia.stationdetails.model

/**
 * Non-OCPI providers or registered users pass the first check; then tariffs suffice, else
 * unregistered users need pricesEnabled plus either a non-free OTP connector or extra info.
 */
internal fun ConnectorViewModel.displayAdditionalPricesInfo(
    isRegistered: Boolean,
    displayable: ConnectorDisplayable,
    isFree: Boolean,
    hasTariffs: Boolean,
    hasExtraInfo: Boolean,
    provider: String,
): Boolean = (
    provider != "OCPI" || isRegistered
    ) && (
    hasTariffs || (
        (
            displayable.otpEnabled.and(isFree.not()) || hasExtraInfo
        ).and(pricesEnabled.and(isRegistered.not()))
        )
    )
