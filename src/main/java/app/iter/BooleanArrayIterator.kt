/*
 * Steps through a BooleanArray in order, with index marking the next element to return.
 */
package app.iter

import java.util.NoSuchElementException

class BooleanArrayIterator(val array: BooleanArray) : BooleanIterator() {
    var index = 0

    override fun nextBoolean(): Boolean {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index to array.size after a read past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
