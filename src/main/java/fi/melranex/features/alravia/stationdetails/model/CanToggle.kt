/*
 * A connector can toggle only when enabled and its provider isn't "Poi".
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun canToggle(disabled: Boolean, displayable: ConnectorDisplayable) =
    !disabled && displayable.provider != "Poi"
