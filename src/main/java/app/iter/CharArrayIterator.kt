/*
 * Iterates a CharArray from position 0 and advances index after every successful read.
 */
package app.iter

import java.util.NoSuchElementException

class CharArrayIterator(val array: CharArray) : CharIterator() {
    var index = 0

    override fun nextChar(): Char {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // A read past the end rolls back index before throwing NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
