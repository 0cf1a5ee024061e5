/*
 * Shows the expand button only for a selected, unregistered, non-"Poi" connector while boolean
 * flag 2131034180 is off.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.expandButtonVisible(
    displayable: ConnectorDisplayable,
    selected: Boolean,
    isRegistered: Boolean,
): Boolean = selected && !featureFlags.getBoolean(2131034180) &&
    !isRegistered &&
    (
        displayable.provider != "Poi" && selected
        )
