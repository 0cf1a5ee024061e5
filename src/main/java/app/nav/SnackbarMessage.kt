package app.nav

/**
 * A message that the main screen shows as a snackbar: its duration (a Snackbar length) and the
 * label of the action that dismisses it, if it has one.
 */
sealed class SnackbarMessage(val duration: Int, val action: CharSequence?)
