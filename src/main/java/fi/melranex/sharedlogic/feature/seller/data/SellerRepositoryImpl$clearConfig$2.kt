/*
 * A suspend function object taking a CoroutineScope. It calls the imported clearConfig extension,
 * aliased as clearStoredConfig, on the repository it holds.
 */
package fi.melranex.sharedlogic.feature.seller.data

import kotlinx.coroutines.CoroutineScope
import fi.melranex.sharedlogic.feature.seller.data.clearConfig as clearStoredConfig
import kotlin.coroutines.Continuation

/** The block of [SellerRepositoryImpl.clearConfig] run on the IO scheduler. */
internal class `SellerRepositoryImpl$clearConfig$2`(private val repository: SellerRepositoryImpl, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not passed on. The alias routes the call to the imported top-level
     * function.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.clearStoredConfig()
}
