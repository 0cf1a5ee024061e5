/*
 * Wraps a storage data writer so that write builds a Runnable that calls the wrapped writer with
 * the element. It then hands that Runnable, together with the executor service, the "Data writing"
 * label and the internal logger, to a_2.i.
 */
package persistence2

import com.datadog.android.core.internal.utils.a_2
import executor.WriterExecutorService
import logging.InternalLogger
import persistence.DataWriter
import storage.StorageDataWriter
import java.util.concurrent.ExecutorService

class AsyncDataWriter(
    dataWriter: StorageDataWriter,
    executorService: WriterExecutorService,
    val internalLogger: InternalLogger
) : DataWriter {
    val dataWriter: DataWriter = dataWriter
    val executorService: ExecutorService = executorService

    override fun write(element: Any) {
        a_2.i(
            executorService,
            "Data writing",
            internalLogger,
            Runnable {
                dataWriter.write(element)
            })
    }
}
