/*
 * Hands out the longs of an array in index order, reading first and then incrementing index.
 */
package app.iter

import java.util.NoSuchElementException

class LongArrayIterator(val array: LongArray) : LongIterator() {
    var index = 0

    override fun nextLong(): Long {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Index goes back to array.size before the exception is thrown.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
