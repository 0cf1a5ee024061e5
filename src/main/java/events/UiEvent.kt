package events

/** What a screen reports to its view model's handleUiEvent. */
interface UiEvent
