/*
 * An event that delivers a full UiModel when the screen is set up.
 */
package app.fleet.ui

data class UiInitiated(val uiModel: UiModel) : ReimbursementUiEvent()
