package app.nav

/**
 * The generic error message: the main screen shows it with its unexpected-error text, for the
 * default duration and with no action.
 */
class TextMessage : SnackbarMessage(-1, null)
