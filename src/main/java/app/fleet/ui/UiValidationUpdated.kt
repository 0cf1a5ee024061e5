/*
 * An event that delivers the form state after validation has changed it.
 */
package app.fleet.ui

data class UiValidationUpdated(val uiModel: UiModel) : ReimbursementUiEvent()
