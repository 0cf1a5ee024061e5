/*
 * Sorts PriceItems by which of four configured values their lowercased type matches, in the order
 * given; any type matching none of them gets rank 4 and sorts last.
 */
package app.ui.helpers

import pricing.PriceItem
import java.util.Locale

class ItemOrderComparator(
    private val locale: Locale?,
    private val firstValue: String?,
    private val secondValue: String?,
    private val thirdValue: String?,
    private val fourthValue: String?,
) : Comparator<PriceItem> {
    override fun compare(p1: PriceItem, p2: PriceItem): Int {
        // locale!! runs only for non-null types; a null type skips lowercasing and matches the
        // first configured value that is null, if any.
        fun getOrder(item: PriceItem): Int = when (item.type?.lowercase(locale!!)) {
            firstValue -> 0
            secondValue -> 1
            thirdValue -> 2
            fourthValue -> 3
            else -> 4
        }
        val order1 = getOrder(p1)
        val order2 = getOrder(p2)
        return order1.compareTo(order2)
    }
}
