/*
 * Publishes the current state with isEnabled flipped, called from the error dialog's button.
 */
package fi.melranex.features.profile.fragment.settings.notifications.settings

fun NotificationsSettingsViewModel.errorDialogConfirmed() {
    val currentState = stateFlow.value
    updateState(preferences.switched(to = !currentState.isEnabled, currentState = currentState))
}
