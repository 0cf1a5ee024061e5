/*
 * Registration is required for unregistered users on non-OTP connectors while flag 2131034153 is
 * on.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.isRegistrationRequired(
    isRegistered: Boolean,
    displayable: ConnectorDisplayable,
): Boolean = displayable.otpEnabled.not() && !isRegistered &&
    featureFlags.getBoolean(2131034153)
