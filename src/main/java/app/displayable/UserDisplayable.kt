/*
 * Holds the user profile values shown on screen and derives display text from them: contact lines,
 * a multi-line address, and a flag for missing address parts.
 */
package app.displayable

import ralnonor.Address2 as Address

data class UserDisplayable(
    val fullName: String,
    val email: String,
    val mobile: String,
    val address: Address?,
    val balance: String?,
    val showBalance: Boolean?,
    val balanceCents: Double?,
    val logoColor: String?,
    val logoUrl: String?,
    val historyDate: String,
    val headerColor: Int,
    val showPoweredByMelranex: Boolean,
    val customerPlan: String,
    val customerPlanInfo: String,
    val monthlyPayment: String?,
    val minimumMonthlyPayment: String?,
    val minimumMonthlyPaymentTooltip: String?,
    val hasProcessingRfidTag: Boolean?,
    val rfidOrderPrice: Double?,
    val isFleetDriver: Boolean,
    val isInAppCancelContractEnabled: Boolean,
    val isCreditWorthinessCheckRequired: Boolean,
    val gst: Boolean,
) {
    /**
     * An empty mobile gives just the email; otherwise the email and mobile go on two lines.
     */
    val contactInfo = if (mobile.isNotEmpty()) {
        "$email\n$mobile"
    } else {
        email
    }

    /**
     * Null or empty parts are dropped. For example, street S, empty zipcode, city C and null
     * country give "S\nC". A null address gives an empty string.
     */
    val addressLines = listOf(
        address?.street,
        listOf(address?.zipcode, address?.city).filter { !it.isNullOrEmpty() }.joinToString(" "),
        address?.country
    ).filter { !it.isNullOrEmpty() }.joinToString("\n")

    // True when street, zipcode or city is missing.
    val addressIncomplete = address?.street.isNullOrEmpty() || address?.zipcode.isNullOrEmpty() || address?.city.isNullOrEmpty()
}
