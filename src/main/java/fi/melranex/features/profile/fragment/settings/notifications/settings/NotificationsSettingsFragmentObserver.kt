/*
 * Turns each ViewEvent into UI. Loading shows the animation and disables the header, toasts show
 * non-null text, and state events sync the switch.
 */
package fi.melranex.features.profile.fragment.settings.notifications.settings

import android.widget.Toast
import app.ui.helpers.setVisibleOrGone as setVisible
import app.databinding.NotificationSettingsBinding2 as FragmentNotificationsSettingsBinding
import kotlinx.coroutines.flow.FlowCollector
import notificationsettings.ViewEvent

internal class NotificationsSettingsFragmentObserver(
    private val fragment: NotificationsSettingsFragment
) : FlowCollector<ViewEvent> {
    override suspend fun emit(event: ViewEvent) {
        val binding = fragment.bindingHolder.requireBinding() as FragmentNotificationsSettingsBinding

        // Any event other than Loading hides the animation and re-enables the header, including
        // toast and alert events.
        val isLoading = event is ViewEvent.Loading

        binding.animationLoading.setVisible(isLoading)
        binding.includedHeader.setDisabled(isLoading)

        when (event) {
            is ViewEvent.ToastEventData -> {
                event.text?.let { Toast.makeText(fragment.requireContext(),  it, Toast.LENGTH_SHORT).show() }
            }
            is ViewEvent.RequestingPermission -> {}
            is ViewEvent.StateEventData -> {
                binding.includedHeader.toggleSwitch.isChecked = event.viewState.isEnabled
            }
            is ViewEvent.AlertEventData -> {}
            else -> {}
        }
    }
}
