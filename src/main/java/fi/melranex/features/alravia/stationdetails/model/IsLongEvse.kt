/*
 * Returns false when address.second is null; otherwise flag 2131034178 and the country code
 * decide, and with the flag off roaming alone decides.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.isLongEvse(
    displayable: ConnectorDisplayable,
    address: Triple<String?, String?, String?>,
): Boolean = address.second?.let {
    // A null or blank first element falls back to the second.
    val countryCode = address.first.takeUnless { cc -> cc.isNullOrBlank() } ?: it

    if (!featureFlags.getBoolean(2131034178)) {
        displayable.roaming
    } else {
        // Needs a non-blank second; a code matching CountryPrefixes, ignoring case, also needs
        // roaming.
        ConnectorViewModel.CountryPrefixes.values().any { prefix ->
            countryCode.equals(prefix.code, true)
        }.let { prioritizeCC ->
            it.isNotBlank() && (!prioritizeCC || displayable.roaming)
        }
    }
} ?: false
