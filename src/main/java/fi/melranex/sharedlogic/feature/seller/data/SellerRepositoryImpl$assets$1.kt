package fi.melranex.sharedlogic.feature.seller.data

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The start of [SellerRepositoryImpl.assets]: loads the cached config before the first value. */
internal class `SellerRepositoryImpl$assets$1`(private val repository: SellerRepositoryImpl, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = repository.assets(collector)
}
