/*
 * Needs flag 2131034190; then true for unregistered users or when oneTimeMinimum exceeds 0,
 * whatever selected is.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.shouldShowExtraInfo(
    selected: Boolean,
    displayable: ConnectorDisplayable,
    isRegistered: Boolean,
): Boolean = featureFlags.getBoolean(2131034190) &&
    (selected && !isRegistered || !(isRegistered && !(displayable.oneTimeMinimum > 0.0)))
