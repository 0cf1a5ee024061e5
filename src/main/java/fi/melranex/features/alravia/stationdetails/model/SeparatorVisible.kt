/*
 * Shows a separator only for a collapsed connector that isn't first.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun separatorVisible(displayable: ConnectorDisplayable, expanded: Boolean): Boolean =
    !displayable.firstConnector && !expanded
