package notificationsettings

/** What the push settings screen shows: the switch state, a running request, or a message. */
sealed class ViewEvent {
    object Idle : ViewEvent()

    object Loading : ViewEvent()

    object RequestingPermission : ViewEvent()

    data class StateEventData(val viewState: NotificationsSettingsState) : ViewEvent()

    data class ToastEventData(val text: String?) : ViewEvent()

    data class AlertEventData(val title: String?, val description: String?) : ViewEvent()
}
