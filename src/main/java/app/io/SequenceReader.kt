/*
 * Concatenates several readers, with index pointing at the one currently being read. When a reader
 * ends, reads pass on to the next reader.
 */
package app.io

import java.io.IOException
import java.io.Reader

/** Reads the given readers one after another, closing each one once it is exhausted. */
class SequenceReader(vararg val readers: Reader) : Reader() {
    var index = 0

    override fun close() {
        readers.forEach { it.close() }
    }

    override fun mark(readAheadLimit: Int) =
        throw IOException("Mark not supported")

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        if (index >= readers.size)
            return -1

        val reader = readers[index]
        val read = reader.read(cbuf, off, len)
        // At end of stream the reader is closed and the call recurses into the next reader, so -1
        // comes back only after the last one. With three empty readers, the call recurses three
        // times and then returns -1.
        return if (read < 0) {
            reader.close()
            index++
            read(cbuf, off, len)
        } else {
            read
        }
    }

    override fun ready(): Boolean {
        if (index >= readers.size)
            return false

        return readers[index].ready()
    }

    override fun reset() {
        // Walks from the current reader back to the first and leaves index at 0. minOf keeps i in
        // range once every reader is consumed. With no readers the range starts at -1 and the loop
        // body never runs.
        for (i in minOf(index, readers.size - 1) downTo 0) {
            readers[i].reset()
            index = i
        }
    }
}
