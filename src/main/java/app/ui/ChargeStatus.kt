package app.ui

/**
 * The state a home charger reaches while it is added: code accepted, activated, disabled, or a
 * request error.
 */
abstract class ChargeStatus
