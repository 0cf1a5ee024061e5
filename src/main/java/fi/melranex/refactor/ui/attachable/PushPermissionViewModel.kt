/*
 * Decides whether to show the system prompt for POST_NOTIFICATIONS and remembers, per signed-in
 * user, that it has been shown. request() checks in a fixed order: a granted permission returns
 * true; an already prompted user gets false, with app settings opened only when notifications are
 * off; otherwise the id is recorded and the system request's result is returned. Prompted ids are
 * kept as strings in permissionShownUserIds.
 */
package fi.melranex.refactor.ui.attachable

import app.activityresult.ComponentActivityBinding
import app.activityresult.SinglePermissionRequest
import androidx.core.app.NotificationManagerCompat
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import androidx.lifecycle.viewModelScope
import app.ui.helpers.hasPermissions
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PushPermissionViewModel(
    val sharedPreferencesSource: SinglePermissionRequest,
    val navigationViewModel: NavigationViewModel,
    val localStorage: UserPreferencesFlows,
    val accountRepository: RetrieveUser,
) : ComponentActivityBinding() {

    suspend fun hasPermissions(): Boolean {
        val context = awaitAttached()
        return context.hasPermissions("android.permission.POST_NOTIFICATIONS")
    }

    /**
     * With no signed-in user this returns false; otherwise a user whose id is 42 counts as
     * prompted when "42" is in the stored list.
     */
    suspend fun isPermissionShown(): Boolean {
        val user = accountRepository.execute().first() ?: return false
        val id = user.id.toString()
        return localStorage.permissionShownUserIds.first().contains(id)
    }

    suspend fun isSystemNotificationsEnabled(): Boolean {
        val context = awaitAttached()
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * The id is put in front of the stored ids without removing duplicates, so recording user 42
     * twice lists "42" twice; with no user nothing is written.
     */
    suspend fun savePermissionShown() {
        val user = accountRepository.execute().first()
        val id = user?.id ?: return
        val list = listOf(id.toString()) + localStorage.permissionShownUserIds.first()
        localStorage.store.putValue("UsersIsNotificationsPermissionShown", list)
    }

    /**
     * The caller suspends until the settings screen has been opened; that work runs in
     * viewModelScope, so cancelling the caller does not stop it.
     */
    suspend fun showGoToSystemSettingsDialog() {
        return suspendCancellableCoroutine { cont ->
            viewModelScope.launch {
                navigationViewModel.openSettingsApplicationDetails()
                cont.resume(Unit)
            }
        }
    }

    suspend fun request(): Boolean = coroutineScope {
        when {
            hasPermissions() -> true
            isPermissionShown() -> {
                if (!isSystemNotificationsEnabled()) {
                    showGoToSystemSettingsDialog()
                }
                false
            }
            else -> {
                // The id is saved before the prompt is launched, so a prompt the user dismisses
                // still counts as shown on the next call.
                savePermissionShown()
                sharedPreferencesSource.request("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
