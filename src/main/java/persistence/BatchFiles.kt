/*
 * Pairs a batch file with its optional metadata file for printing.
 */
package persistence

import java.io.File

data class BatchFiles(val file: File, val metaFile: File?) {
    override fun toString(): String {
        return "Batch(file=$file, metaFile=$metaFile)"
    }
}
