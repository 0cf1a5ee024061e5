/*
 * Clears the view model's dcOnlyFlag, then adds the current profile's id to the stored list of ids
 * under the impact-info key. In both branches it finally resets noCardUiShown and refreshes the
 * payment dialogs. The list is read from the first emission of hasViewedImpactInfo and written
 * back through the SharedPreferencesStore.
 */
package fi.melranex.features.alravia

import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ralnonor.UserDataResponse

internal class SetUserViewedMelranexImpactInfo(
    private val viewModel: PublicFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.dcOnlyFlag.value = false
        val currentProfile: UserDataResponse? = this.viewModel.profileManager.profile.value
        val userId: String? = if (currentProfile != null) {
            currentProfile.id.toString()
        } else {
            null
        }
        // With no profile there is no id, so nothing is stored and only the dialog state is reset.
        if (userId == null) {
            this.viewModel.payment.noCardUiShown.value = false
            this.viewModel.payment.refreshPaymentsDialogs()
        } else {
            val localDataSource = this.viewModel.localDataSource
            val viewedUserIds: Collection<String> = localDataSource.hasViewedImpactInfo.first()
            // The new id is prepended without deduplication. For example, stored ["3"] with id 3
            // becomes ["3", "3"].
            val updatedUserIds = listOf(userId) + viewedUserIds
            (localDataSource.store as SharedPreferencesStore).put("hasViewedMelranexImpactInfo", updatedUserIds)
            this.viewModel.payment.noCardUiShown.value = false
            this.viewModel.payment.refreshPaymentsDialogs()
        }
    }
}
