/*
 * Checks fleet reimbursement data locally and, unless only validation was asked for, submits it
 * for a billing account. The local checks are a non-empty BIC, an IBAN that passes the mod-97
 * checksum, and a price per kWh that is present and at most 10000. When a check fails, the
 * validation object itself is returned as the failure. API failures are wrapped in RequestError
 * together with the response.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.ixretra

import apiresult.ApiResult
import apiresult.DataResult
import apiresult.FailureResult
import ixretra.FleetReimbursementSubmitRequestBody
import privatechargeapi.IxreTraApi
import privatechargemodels.ReimbursementValidation
import app.reimbursement.SubmitReimbursementError.RequestError
import app.charger.model.FleetReimbursementData

public class SubmitFleetReimbursementDataUseCase(private val repository: IxreTraApi) {
    public suspend operator fun invoke(
        billingAccountId: Int,
        reimbursementData: FleetReimbursementData,
        validateOnly: Boolean,
    ): ApiResult<Unit> {
        val validation = ReimbursementValidation(
            hasBic = reimbursementData.bic.isNotEmpty(),
            hasValidIban = reimbursementData.iban.isValidIban(),
            pricePerKwhLessThanMax = reimbursementData.electricityPricePerKwh?.let { it <= 10000 } == true,
        )
        if (validation.hasError()) {
            return FailureResult(validation)
        }
        // With validateOnly, passing the local checks alone gives success and the API is never
        // called.
        if (validateOnly) {
            return DataResult(Unit)
        }

        val request =
            FleetReimbursementSubmitRequestBody(
                electricityPricePerKwh = reimbursementData.electricityPricePerKwh ?: 0.0,
                bic = reimbursementData.bic,
                iban = reimbursementData.iban,
            )
        return when (val result = repository.submitFleetReimbursementData(billingAccountId, request)) {
            is DataResult -> DataResult(Unit)
            is FailureResult -> FailureResult(RequestError(result.response))
        }
    }

    /**
     * Returns false for null, for any character other than digits, A-Z and spaces (so lowercase
     * fails), for a length outside 15 to 34 once spaces are removed, and for any exception thrown
     * during the check.
     */
    private fun String?.isValidIban(): Boolean {
        if (this == null) {
            return false
        } else {
            return try {
                // Normalize the IBAN (remove spaces)
                val normalizedIban = this.replace(" ", "")

                // Check if the IBAN contains only valid characters
                if (!normalizedIban.matches(Regex("^[0-9A-Z]*$"))) {
                    return false
                }

                // IBAN must be between 15 and 34 characters long
                val ibanTrimmed = normalizedIban.trim()
                if (ibanTrimmed.length < 15 || ibanTrimmed.length > 34) {
                    return false
                }

                // Move the first four characters to the end of the string
                val rearrangedIban =
                    (ibanTrimmed.substring(4) + ibanTrimmed.substring(0, 4)).also { println(it) }

                // Convert letters to numbers and calculate the mod 97 remainder
                var remainder = 0
                for (char in rearrangedIban) {
                    val charValue =
                        if (char in 'A'..'Z') {
                            char.code - 'A'.code + 10
                        } else {
                            char.toString().toInt()
                        }
                    // Letters map to 10 to 35, which are two digits, so the running remainder is
                    // shifted by 100, while digits shift it by 10. For example, 'B' gives 11 and
                    // turns a remainder of 5 into (500 + 11) % 97 = 26. Keeping the remainder
                    // below 97 at every step prevents overflow.
                    val multiplier = if (charValue < 10) 10 else 100
                    remainder = (remainder * multiplier + charValue) % 97
                }

                // The IBAN is valid if the remainder is 1
                remainder == 1
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
