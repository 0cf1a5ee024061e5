/*
 * Holds a b_2 file orchestrator and an internal logger as a DataPersistence.
 */
package persistence2

import com.datadog.android.core.internal.persistence.file.b_2
import logging.InternalLogger

class FileDataPersistence(
    val fileOrchestrator: b_2,
    val internalLogger: InternalLogger,
) : DataPersistence
