package mappers

import api.serialization.SellerAssetConfigResponse
import fi.melranex.sharedlogic.api.model.Links
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The seller's link that [index] names (26: the FAQ, 27: the support page), null where the assets give none. */
class IndexedMapFlow(private val assets: Flow<SellerAssetConfigResponse?>, private val index: Int) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = assets.collect {
        collector.emit(it?.data?.app?.links?.get((if (index == 26) Links.FAQ else Links.SUPPORT).key))
    }
}
