/*
 * Runs the login screen. The email and password flows, together with isLoading, drive the
 * loginEnable flag. login() first checks for an ongoing charge, then asks the repository for the
 * accounts tied to the credentials and routes by how many there are and their status. A single
 * usable account has its seller id redeemed, then dynamic assets and the user are refreshed before
 * navigation to the main screen. isLoading is true for the whole login coroutine, which also keeps
 * the button disabled, and onCreate starts the asset load, the dialog close and the error
 * clearing.
 */
package fi.melranex.refactor.authentication

import app.coroutines.BaseViewModel
import app.config2.AppConfig
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.ui.helpers.BrandResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import logging.AppLog
import app.nav2.NavWrapper
import app.nav2.PopVariant
import repository.wrappers.AnalyticsConfigRef
import repository.wrappers.AnalyticsRef

class AuthenticationLoginViewModel(
    private val authRepository: AnalyticsConfigRef,
    private val authDataSource: AnalyticsRef,
    private val accountUseCase: RetrieveUser,
    val resources: BrandResources,
    internal val accountStore: RetrieveResourceStrings,
    private val chargingStatus: ChargeLogic,
    internal val sellerAssets: RetrieveSellerAssets,
    internal val navigator: NavigationViewModel,
    private val dialogs: SolidLoadingClicks,
) : BaseViewModel(0) {

    /**
     * True only while login()'s coroutine runs, and it is reset in that coroutine's finally block.
     */
    val isLoading = MutableStateFlow(false)

    val email = MutableStateFlow("")

    val password = MutableStateFlow("")


    /**
     * Recomputed whenever any of the four flows emits, but the charge flow's value is ignored. For
     * example, email "a@b" with password " " gives false because the password is blank, and any
     * text in both gives true unless a login is in progress.
     */
    val loginEnable =
        toStateFlow(
            false,
            scope(),
            combine(
                email,
                password,
                isLoading,
                chargingStatus.isEventOngoing,
            ) { emailValue, passwordValue, loading, _ ->
                emailValue.isNotBlank() && passwordValue.isNotBlank() && !loading
            },
            sharingStarted(),
        )


    val isSocialLoginEnabled =
        resources.getBoolean2(R.bool.social_login_enabled)

    /**
     * Mirrors chargingStatus.isEventOngoing as a state flow that reads false until the first value
     * arrives.
     */
    val chargingLoginEnabled =
        toStateFlow(false, scope(), chargingStatus.isEventOngoing, sharingStarted())

    val errorMessage = MutableStateFlow("")
    /**
     * Set to the unconfirmed-email text by loginOneAccount and cleared by the observer that
     * onCreate registers.
     */
    val errorMessages = MutableStateFlow("")

    override fun onCreate() {
        // The two calls are separate launchJob calls, so closing dialogs is not written to wait
        // for the asset refresh.
        launchJob { loadDynamicAssets() }
        launchJob { dialogs.closeAndJoin() }

        // Combining state flows emits once when collection starts and again on every edit of
        // either field, so the error is cleared at start too.
        val loginEvent = combine(email, password) { _, _ -> }
        // Clears the shown error whenever the credentials change
        observe({ errorMessages.value = "" }, loginEvent)
    }

    fun close() {
        launchJob { navigator.navigateBack() }
    }

    fun login() {
        launchJob(AuthenticationExceptionHandler(this)) {
            // Set before the charge refresh so loginEnable turns false at once and a second tap
            // cannot start another login.
            isLoading.value = true
            try {
                // An ongoing charge takes precedence, and loginInit is not called at all; a stopped charge stays the
                // current charge (its receipt's), so whether one runs is read as account deletion reads it.
                chargingStatus.refreshOngoingCharge()
                if (chargingStatus.isCharging.value) {
                    showOngoingCharge()
                    return@launchJob
                }
                val accounts = authRepository.analytics.loginInit(email.value, password.value, AppConfig.appTag).availableEMPs
                // An empty list only logs and returns; no error is shown, and the finally block
                // clears loading.
                if (accounts.isEmpty()) {
                    AppLog.info("interactor.login returned empty emp list")
                    return@launchJob
                }

                // Several accounts go to the selection screen, unless every one is locked and none
                // is disabled, so nothing can be selected. Exactly one is logged in directly.
                if (accounts.size > 1 && accounts.all { it.isLocked } && accounts.none { it.isDisabled }) {
                    // For example, three accounts that are all locked with none disabled give this
                    // error. Three accounts with one disabled go to selection, and a single
                    // account goes to loginOneAccount.
                    showError(
                        resources.getResourceString(R.string.melranex_account_title_accounts_locked),
                        resources.getResourceString(R.string.melranex_account_label_accounts_locked),
                    )
                } else if (accounts.size > 1) {
                    navigator.goToSelectAccount(accounts)
                } else {
                    loginOneAccount(accounts.first())
                }
            } finally {
                // Runs on every return@launchJob and when an exception escapes to
                // AuthenticationExceptionHandler, so the button is always re-enabled.
                isLoading.value = false
            }
        }
    }

    /**
     * Checks disabled, then locked, then unconfirmed email, and the first match wins, so an
     * account that is both disabled and locked shows the disabled dialog. The dialogs are launched
     * in their own job, so this function returns without waiting for them. Redeem, refresh and
     * navigation happen only when all three checks pass.
     */
    private suspend fun loginOneAccount(emp: Emp) {
        when {
            emp.isDisabled -> {
                val title = resources.getString(2132017590)
                val message = resources.getString(2132017589)
                launchJob { navigator.showErrorDialog(title, message) }
                return
            }
            emp.isLocked -> {
                val title = resources.getString(2132017891)
                val message = resources.getString(2132017890)
                launchJob { navigator.showErrorDialog(title, message) }
                return
            }
            !emp.isEmailConfirmed -> {
                errorMessages.value = resources.getString(2132017611)
                return
            }
        }

        (authDataSource.analytics as AuthRepositoryImpl).loginRedeem(emp.sellerId)

        // A failing asset refresh is logged inside loadDynamicAssets and does not stop the user
        // refresh or the navigation that follows.
        loadDynamicAssets()
        accountUseCase.refresh()

        openPublicScreen()
    }

    /**
     * Does nothing when the refresh_dynamic_assets flag is false. Exceptions from the refresh are
     * logged and not rethrown, so both onCreate and loginOneAccount carry on.
     */
    private suspend fun loadDynamicAssets() {
        if (!resources.getBoolean2(R.bool.refresh_dynamic_assets)) {
            return
        }

        try {
            sellerAssets.refresh()
        } catch (e: Exception) {
            AppLog.error("loadDynamicAssets, refreshAssets: ", e)
        }
    }

    fun openForgotPassword() {
        // Passes the email as it is typed at the moment of the tap.
        launchJob { navigator.openForgotPassword(email.value) }
    }

    /**
     * Waits for open dialogs to close before navigating, then goes to the main screen and after
     * that to the handling screen.
     */
    internal suspend fun openPublicScreen() {
        dialogs.closeAndJoin()
        navigator.navigateToAction(R.id.action_mainScreen, true)

        navigator.navigateAll(PopVariant.DEFAULT, NavWrapper(ActionDirections(R.id.ocpiPersistHandlingScreen)))
    }
}
