package invoicelist

/** The action to the main host's screen that its start destination names, under the name the invoice list gives it. */
typealias ActionDestination = app.account.ui.ProfileAccountToMainHostAction
