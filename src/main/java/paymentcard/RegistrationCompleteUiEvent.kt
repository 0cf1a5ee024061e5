package paymentcard

import events.UiEvent

/** The registration-complete screen was shown (again): its texts are reloaded. */
object RegistrationCompleteUiEvent : UiEvent
