package app.ui.helpers

import app.currency.CurrencySymbols

/**
 * The currency sets that PriceFormatter reads: symbols that a caller already hands over as such,
 * and the currencies whose symbol is written before the amount.
 */
internal object StoreEmpty {
    val knownSymbols: Set<String> = CurrencySymbols.symbolsByCode.values.toSet()
    val symbolFirstCurrencies: Set<String> = setOf("GBP", "USD", "AUD", "SGD", "£", "$", "AU$", "S$")
}
