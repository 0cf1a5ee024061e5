/*
 * Contract for reporting a failed batch file with a reason, and for writing closed-batch metadata
 * to a file.
 */
package app.batch;

import coroutines.CoroutineBuildersKt;

import java.io.File;

public interface BatchFileHandler {
    void reportFailure(File file, CoroutineBuildersKt reason);

    void writeMetadata(File metadataFile, BatchClosedMetadata metadataBytes);
}
