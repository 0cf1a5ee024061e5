package app.ui.helpers

/** [InputChecks]' formatting helpers under the name the profile screens call them by. */
typealias FormatHelper = InputChecks
