package events

/** The fleet reimbursement screen's directions, under the name the home charger editor opens them by. */
typealias FleetReimbursementNavigation = app.charging.display.IxreTraToHomeSetupAction
