/*
 * Clears the view model's highPowerFlag, then adds the current profile's id to the stored list of
 * ids under the cashback-info key. In both branches it finally resets expireCardUiShown and
 * refreshes the payment dialogs. The list is read from the first emission of
 * hasViewedCo2CashbackInfo and written back through the SharedPreferencesStore.
 */
package fi.melranex.features.alravia

import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ralnonor.UserDataResponse

internal class SetUserViewedMelranexCo2CashbackInfo(
    private val viewModel: PublicFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.highPowerFlag.value = false
        val currentProfile: UserDataResponse? = this.viewModel.profileManager.profile.value
        val userId: String? = if (currentProfile != null) {
            currentProfile.id.toString()
        } else {
            null
        }
        // With no profile there is no id, so nothing is stored and only the dialog state is reset.
        if (userId == null) {
            this.viewModel.payment.expireCardUiShown.value = false
            this.viewModel.payment.refreshPaymentsDialogs()
        } else {
            val localDataSource = this.viewModel.localDataSource
            val viewedUserIds: Collection<String> = localDataSource.hasViewedCo2CashbackInfo.first()
            // The new id goes first, and nothing is deduplicated. For example, stored ["7"] with
            // id 7 becomes ["7", "7"].
            val updatedUserIds = listOf(userId) + viewedUserIds
            (localDataSource.store as SharedPreferencesStore).put("hasViewedVirtaCo2CashbackInfo", updatedUserIds)
            this.viewModel.payment.expireCardUiShown.value = false
            this.viewModel.payment.refreshPaymentsDialogs()
        }
    }
}
