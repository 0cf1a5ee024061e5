/*
 * Comparator using each value's own compareTo; reversed() gives the ReverseNaturalOrder singleton.
 */
package app.sorting

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed() = ReverseNaturalOrder
}
