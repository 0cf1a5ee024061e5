/*
 * An event that delivers the full form state after its data changed.
 */
package app.fleet.ui

data class UiDataUpdated(val uiModel: UiModel) : ReimbursementUiEvent()
