/*
 * Returns the doubles of an array one at a time, and index counts how many have already been
 * returned.
 */
package app.iter

import java.util.NoSuchElementException

class DoubleArrayIterator(val array: DoubleArray) : DoubleIterator() {
    var index = 0

    override fun nextDouble(): Double {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that index stays equal to the size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
