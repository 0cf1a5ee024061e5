/*
 * Opens the contract-cancellation URL from the seller config, and falls back to the account
 * resource string when the config has none.
 */
package fi.melranex.features.profile.account

import kotlinx.coroutines.flow.first

internal suspend fun AccountManagementViewModel.cancelContractDialogAction() {
    // If both sources are null, the function returns without opening anything.
    val s = sellerDomain.sellerConfig().first()?.data?.app?.account?.get("cancelAccountUrl")
        ?: logic.account.resourceString("UrlCancelContract").first()
        ?: return
    dialogs.openUrl(s)
}
