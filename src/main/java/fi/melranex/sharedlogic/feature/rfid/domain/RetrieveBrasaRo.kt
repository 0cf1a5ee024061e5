/*
 * Exposes an account's charging tags as a flow driven by login state, and refreshes them on
 * demand. invoke applies transformLatest over isLoggedIn with BrasaRoFlatMapLatest, which reads
 * the local store's tags and may call refresh back. Null lists are dropped at the end.
 */
package fi.melranex.sharedlogic.feature.rfid.domain

import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import app.domain.models.ChargingTag
import app.flow.core.FlowUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tagrepository.ChargingTagsRepository

class RetrieveBrasaRo(
    val dataSource: ChargingTagsRepository,
    val authRepository: IsLoggedInUseCase) {

    val refreshing = MutableStateFlow(false)

    /** The account's tags; fetched once when none are stored yet. */
    operator fun invoke(): Flow<List<ChargingTag>> = FlowUtils.transformLatest(
        authRepository.isLoggedIn(), BrasaRoFlatMapLatest(this, null, (dataSource as BrasaRoRepositoryImpl).localStore.tags)
    ).filterNotNull()

    // TODO error must be handled
    suspend fun refresh() {
        // A call made while refreshing is true returns at once without fetching.
        if (!this.refreshing.value) {
            this.refreshing.value = true
            try {
                val isLoggedIn = authRepository.isLoggedIn().first()
                if (isLoggedIn) {
                    (dataSource as BrasaRoRepositoryImpl).refreshBrasaRo()
                }
            } finally {
                // Reset in finally so that a failed fetch still lets later calls refresh.
                this.refreshing.value = false
            }
        }
    }
}
