/*
 * Lazy sequence seeded by one function and advanced by another, ending at the first null either
 * returns. Each iterator() call starts afresh by calling getInitialValue again.
 */
package app.util

import kotlin.sequences.Sequence

class GeneratedSequence<T: Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator(this)

    private class GeneratorIterator<T: Any>(private val parent: GeneratedSequence<T>) : Iterator<T> {
        // Produces the item that follows the last returned one; null once it has been run
        private var nextFunction: (() -> T?)? = { parent.getInitialValue() }
        private var nextItem: T? = null

        override fun hasNext(): Boolean {
            // Repeated hasNext calls run the pending function only once, since computeNext clears
            // it before running it.
            computeNext()
            return nextItem != null
        }

        override fun next(): T {
            computeNext()
            val item = nextItem ?: throw NoSuchElementException()
            // Defers getNextValue until the caller asks again; for example seed 1 with next giving
            // it+1 below 3 and null otherwise yields 1, 2, 3, and then hasNext is false.
            nextFunction = { parent.getNextValue(item) }
            return item
        }

        private fun computeNext() {
            val function = nextFunction ?: return
            nextFunction = null
            nextItem = function()
        }
    }
}
