package state

/**
 * What the tag registration form does next: nothing, clear its error, show the error, or go back
 * to the tag list.
 */
enum class RfidRegistrationState { Idle, Clear, ShowError, OpenList }
