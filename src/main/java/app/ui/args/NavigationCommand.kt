package app.ui.args

/** The way to the fleet reimbursement form, with the screen it is opened from, under the name the setup's success step uses. */
typealias NavigationCommand = app.charging.display.IxreTraToHomeSetupAction
