/*
 * Runnable that, while holding storage.x as a lock, asks the file orchestrator for a readable
 * file, passing preferNew, and then for that file's metadata file. It hands the callback either a
 * reader built from those files plus four storage settings, or an AcceptAllEventFilter when there
 * is no orchestrator or no file. It then reports which of the two was produced.
 */
package persistence

class PersistenceReadTask(
    private val storage: com.datadog.android.core.internal.persistence.a_2,
    private val fileOrchestrator: i2.a_2?,
    private val preferNew: Boolean,
    private val callback: (Any) -> Unit,
    private val metricsReporter: com.datadog.android.core.internal.metrics.b_2?
) : Runnable {
    override fun run() {
        // The local copy lets the null checks below smart-cast the property.
        val fileOrchestrator = fileOrchestrator
        // Choosing and reading the batch happens under the storage's lock
        synchronized(storage.x) {
            val readableFile = fileOrchestrator?.d(preferNew)

            val metaFile = readableFile?.let { fileOrchestrator?.c(it) }

            val batchFileReaderOrFilter: Any =
                if (fileOrchestrator != null && readableFile != null) {
                    com.datadog.android.core.internal.persistence.b_2(
                        readableFile,
                        metaFile,
                        storage.q,
                        storage.r,
                        storage.u,
                        storage.t
                    )
                } else {
                    AcceptAllEventFilter()
                }

            callback(batchFileReaderOrFilter)
            // Reports true when a file reader was produced and false when the fallback filter was.
            metricsReporter?.a(batchFileReaderOrFilter !is AcceptAllEventFilter)
        }
    }
}
