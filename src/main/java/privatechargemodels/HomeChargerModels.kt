package privatechargemodels

/** A home charger as the app shows it. */
typealias HomeCharger = app.charger.model.Charger

/** The home chargers could not be fetched. */
object HomeChargersFailure

/** Which fleet reimbursement fields are valid; any invalid one is an error. */
data class ReimbursementValidation(
    val hasBic: Boolean,
    val hasValidIban: Boolean,
    val pricePerKwhLessThanMax: Boolean,
) {
    fun hasError() = !hasBic || !hasValidIban || !pricePerKwhLessThanMax
}
