package app.ui.helpers

import app.currency.CurrencySymbols
import logging.logError
import java.util.Locale

object PriceFormatter {

    /**
     * Formats a price with the appropriate currency symbol placement.
     */
    fun formatPrice(price: Double, currency: String?, omitDecimalPlaces: Boolean = false, delimiter: String = "."): String {
        // Prices are in minor units: 1250 gives "12.50", and 1200 with omitDecimalPlaces gives
        // "12". Formatting uses Locale.ROOT so the separator is "." before the replace.
        val priceFormat = if (omitDecimalPlaces && (price % 100 == 0.0)) "%.0f" else "%.2f"
        var formattedPrice = String.format(Locale.ROOT, priceFormat, price / 100)

        if (delimiter != ".") {
            formattedPrice = formattedPrice.replace(".", delimiter)
        }

        val currencySymbol = getCurrencySymbol(currency)
        return when (currency) {
            in StoreEmpty.symbolFirstCurrencies -> {
                "$currencySymbol\u00A0$formattedPrice" // U+00A0 is a non-breaking space
            }

            else -> {
                "$formattedPrice\u00A0$currencySymbol" // U+00A0 is a non-breaking space
            }
        }
    }

    fun formatEmptyPrice(currency: String?): String {
        val currencySymbol = getCurrencySymbol(currency)
        val formattedPriceEmpty = "\u2014" // "\u2014" = em-dash
        return when (currency) {
            in StoreEmpty.symbolFirstCurrencies -> "$currencySymbol\u00A0$formattedPriceEmpty"
            else -> "$formattedPriceEmpty\u00A0$currencySymbol"
        }
    }

    fun getCurrencySymbol(currencyName: String?): String {
        // The literal string "null" is treated like null; both yield an empty symbol.
        return currencyName?.takeIf { it != "null" }?.let {
            // Unknown codes are logged and used unchanged as the symbol.
            val currencyCode = if (it in StoreEmpty.knownSymbols) it else CurrencySymbols.symbolsByCode[it]
            if (currencyCode == null) {
                logError("Cannot find the Currency Symbol for currencyName=$it")
                it // Fall back to the original currency code
            } else {
                currencyCode
            }
        } ?: ""
    }
}
