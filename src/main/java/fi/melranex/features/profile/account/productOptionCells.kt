/*
 * Builds cells for the first currentMoreOption products, pairing each product with its list index.
 */
package fi.melranex.features.profile.account

internal fun productOptionCells(productOptions: ProductOptionsList, currentMoreOption: Int) =
    productOptions.take(currentMoreOption).mapIndexed { index, product ->
        ProductOptionCell(index, product)
    }
