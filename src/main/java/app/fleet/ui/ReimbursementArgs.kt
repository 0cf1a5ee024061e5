/*
 * Holds the bank details and electricity price as entered, all kept as raw strings.
 */
package app.fleet.ui

data class ReimbursementArgs(
    val bic: String,
    val iban: String,
    val electricityPrice: String,
)
