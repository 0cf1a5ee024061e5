/*
 * True when productOptions holds at least currentMoreOption items, so zero always passes.
 */
package fi.melranex.features.profile.account

internal fun hasMoreOptionsCheck(productOptions: ProductOptionsList, currentMoreOption: Int) =
    productOptions.size >= currentMoreOption
