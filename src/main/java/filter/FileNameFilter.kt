/*
 * Accepts a file only when StringParsing.parseOrNull gives a non-null result for its name, and
 * always rejects a null file.
 */
package filter

import com.datadog.android.core.internal.persistence.file.batch.a_2
import text.StringParsing
import java.io.File
import java.io.FileFilter

class FileNameFilter(val batchFile: a_2) : FileFilter {
    override fun accept(file: File?): Boolean {
        if (file == null) {
            return false
        }
        val fileName = file.name
        return StringParsing.parseOrNull(fileName) != null
    }
}
