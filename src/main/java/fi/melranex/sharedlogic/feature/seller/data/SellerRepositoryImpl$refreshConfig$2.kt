package fi.melranex.sharedlogic.feature.seller.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block of [SellerRepositoryImpl.refreshConfig] run on the IO scheduler: the config, then its logos in this scope. */
internal class `SellerRepositoryImpl$refreshConfig$2`(private val repository: SellerRepositoryImpl, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.refreshConfig(scope)
}
