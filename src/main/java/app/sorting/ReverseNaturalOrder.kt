/*
 * Comparator swapping compareTo's operands; reversed() gives NaturalOrder, so reversing twice
 * restores the original.
 */
package app.sorting

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed() = NaturalOrder
}
