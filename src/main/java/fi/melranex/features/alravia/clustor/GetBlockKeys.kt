/*
 * Asks the server for the map blocks of the given key ranges and sends along the hashes of the
 * blocks already cached for them. Those hashes come from the per-zoom LRU caches in
 * logic.filterStates, and only entries whose key starts with cacheKey count, so blocks cached
 * under an older filter or user are ignored. The hashes are turned into JSON, gzipped and Base64
 * encoded. The result becomes one request body together with the ranges and the filter.
 */
package fi.melranex.features.alravia.clustor

import android.util.Base64
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import app.mapblocks.MapBlockFilter
import app.mapblocks.MapBlockKeyRange
import app.mapblocks.MapBlocksRequestBody
import app.mapblocks.MapBlocksResponse
import map.repository.MapRepositoryImpl

internal suspend fun getBlockKeys(
    logic: PublicFragmentUpdateMapLogic,
    filter: MapBlockFilter,
    cacheKey: String,
    blocks: List<MapBlockKeyRange>,
): MapBlocksResponse {
    val numBlocks = blocks.fold(0L) { val1, item -> val1 + (item.indexLatMax - item.indexLatMin + 1) * (item.indexLngMax - item.indexLngMin + 1) }
    // A set, so a zoom level listed by several ranges still reads its cache only once.
    val levels = blocks.map { it.zoomLevel }.toSet()
    val repository = logic.analytics.repository as MapRepositoryImpl
    // snapshot() copies each LruCache, so blocks put in while this runs do not disturb the walk;
    // entries with no block or no key add no hash.
    val existingKeys =
        logic.filterStates
            .filterKeys { it in levels }
            .values
            .mapNotNull { it.snapshot() }
            .flatMap { caches ->
                caches
                    .filter { it.key.startsWith(cacheKey) }
                    .values
                    .mapNotNull { it.block?.blockKey?.lastHash }
            }

    // The known keys are sent gzipped and Base64 encoded
    val json = logic.settingsRepository.encode(existingKeys)
    // json.length only sets the starting capacity, and the buffer grows as needed.
    val byteStream = ByteArrayOutputStream(json.length)
    val gzipStream = GZIPOutputStream(byteStream)
    gzipStream.write(json.toByteArray(Charsets.UTF_8))
    // Closing finishes the deflate stream and writes the gzip trailer; calling toByteArray before
    // this would give a cut-off stream.
    gzipStream.close()
    val compressed = byteStream.toByteArray()
    byteStream.close()
    // Base64.DEFAULT wraps lines and ends with a newline, so the server side has to accept line
    // breaks.
    val encodedKeys = Base64.encodeToString(compressed, Base64.DEFAULT)

    val requestBody = MapBlocksRequestBody(encodedKeys, blocks, filter.copy())
    // Both casts throw ClassCastException if the repository or api is some other implementation.
    return (repository.dataSource.api as ApiChubSageImpl).getMapBlocks(requestBody)
}
