package app.fleet.ui

import app.charger.model.Charger
import fi.melranex.features.profile.logic.AccountInfoLogic
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import validation.ValidationField
import java.text.DecimalFormat
import java.util.Locale

class ReimbursementValidator(
    val resources: BrandResources,
    val profileLogic: AccountInfoLogic,
    val priceFormatter: PriceFormatter,
) {
    /**
     * Incomplete input never counts as a change; with no charger or fleet yet, any complete input
     * does.
     */
    fun hasChanges(model: UiModel, charger: Charger?): Boolean {
        return when {
            model.isIncomplete() -> false
            charger == null -> true
            charger.fleet == null -> true
            // Price compares as text, so a typed "12.50" differs from stored 1250.0, which formats
            // as "12.5".
            model.bic.inputValue == charger.fleet.bic &&
                model.iban.inputValue == charger.fleet.iban &&
                model.price.inputValue == charger.fleet.priceCentsPerKwh.formatPercent() -> false
            else -> true
        }
    }

    /**
     * The form with the field that [field] names checked: an empty field turns invalid and shows
     * the required-field text; a filled one keeps its text and is checked in full on submit.
     */
    fun validateField(model: UiModel, field: ValidationField): UiModel {
        fun InputModel.checked() = if (inputValue.isNotEmpty()) this
            else copy(isValid = false, validationText = resources.getResourceString(2132017672))
        return when (field) {
            is FleetActionFirstEvent -> model.copy(bic = model.bic.checked())
            is FleetActionSecondEvent -> model.copy(iban = model.iban.checked())
            is FleetActionThirdEvent -> model.copy(price = model.price.checked())
            else -> model
        }
    }

    fun Double?.formatPercent(): String {
        if (this == null) return ""
        // The stored value is in hundredths; whole values drop the decimals
        val divisor = 100.0
        // For example, 1250.0 gives "12.5" and 1200.0 gives "12".
        val pattern = if (this % divisor == 0.0) "%.0f" else "%.4f"
        var formatted = String.format(Locale.ENGLISH, pattern, this / divisor)
        try {
            formatted = DecimalFormat("0.####").format(formatted.toDouble())
        } catch (e: Exception) {
        }
        val decimalSeparator = "."
        if (decimalSeparator != ".") {
            formatted = formatted.replace(".", decimalSeparator)
        }
        return formatted
    }
}
