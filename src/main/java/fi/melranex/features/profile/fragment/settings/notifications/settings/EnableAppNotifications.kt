/*
 * Stores the notification setting as on or off, refreshes the Firebase token and reports the
 * result through eventFlow. Success emits a toast event. Failure emits an alert event, may open an
 * error dialog and turns the stored setting off. hasResources decides whether these messages carry
 * any text.
 */
package fi.melranex.features.profile.fragment.settings.notifications.settings

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlin.coroutines.cancellation.CancellationException
import notificationsettings.ViewEvent

fun NotificationsSettingsViewModel.enableAppNotifications(
    enable: Boolean,
    hasResources: Boolean
) {
    launchJob {
        eventFlow.value = ViewEvent.Loading
        if (enable) settingsRepository.enable() else settingsRepository.disable()
        // runCatching also catches CancellationException, so the also block rethrows it to keep
        // the job cancellable rather than report cancellation as a failure.
        runCatching {
            NotificationsSettingsViewModel.logDebug("Refresh notifications enable status")
            firebaseTokenRepository.refresh()
        }.also { result ->
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            if (result.isSuccess) {
                eventFlow.value = ViewEvent.ToastEventData(
                    text = if (!hasResources) {
                        // Without resources the toast text is null, and the fragment observer
                        // shows no toast for a null text.
                        null
                    } else if (enable) {
                        preferences.resourceProvider.getString(2132018370)
                    } else {
                        preferences.resourceProvider.getString(2132018366)
                    }
                )
            }
            if (result.isFailure) {
                NotificationsSettingsViewModel.logError("Error when enabling/disabling notifications.")
                val event = if (!hasResources) {
                    ViewEvent.AlertEventData(title = null, description = null)
                } else if (enable) {
                    ViewEvent.AlertEventData(
                        title = preferences.resourceProvider.getString(2132018368),
                        description = preferences.resourceProvider.getString(2132018367)
                    )
                } else {
                    ViewEvent.AlertEventData(
                        title = preferences.resourceProvider.getString(2132018365),
                        description = preferences.resourceProvider.getString(2132018364)
                    )
                }
                eventFlow.value = event
                // The dialog opens only when both strings are present, so with hasResources false
                // only the empty alert event is emitted.
                if (event.title != null && event.description != null) {
                    attachableA.navigate(
                        commonDialog(
                            name = "Error",
                            titleString = event.title,
                            primaryButtonTextResId = R.string.got_it,
                            description = event.description,
                            onPrimaryButton = { errorDialogConfirmed() }
                        )
                    )
                }
                // Any failure leaves the stored setting disabled, whether the request was to
                // enable or to disable.
                settingsRepository.disable()
            }
        }
    }
}
