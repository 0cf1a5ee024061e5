package fi.melranex.features.ixretra.fleetaccount

/** The fleet reimbursement form's contract with its screen. */
interface HomeSetupFleetReimbursementUiContract {
    /** The flow that opened the form: home charger setup or editing a charger. */
    enum class UserUiFlow { SetUpHomeCharger, EditHomeCharger }
}
