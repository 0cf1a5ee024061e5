/*
 * Reloads the cached seller config from disk into memory, doing the file read on the IO
 * dispatcher.
 */
package fi.melranex.sharedlogic.feature.seller.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun SellerRepositoryImpl.assets(collector: FlowCollector<*>) {
    withContext(Dispatchers.IO) {
        refreshLocal()
    }
}
