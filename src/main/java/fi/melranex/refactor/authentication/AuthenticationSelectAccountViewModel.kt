package fi.melranex.refactor.authentication

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import app.ui.helpers.BrandResources
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLog
import app.account.ui2.AccountListLoaded
import selectaccount.AccountLoader
import app.account.ui2.AccountSelected
import app.account.ui2.AccountUiModel
import app.account.ui2.AuthExceptionHandler
import app.account.ui2.GenericError
import app.account.ui2.LoginAction
import app.account.ui2.SelectAccountFragmentArgs
import app.account.ui2.SimpleAction
import repository.wrappers.AnalyticsRef

class AuthenticationSelectAccountViewModel(
    savedStateHandle: SavedStateHandle,
    private val loader: AccountLoader,
    val resources: BrandResources,
    private val accountUseCase: RetrieveUser,
    private val sellerAssets: RetrieveSellerAssets,
    private val repository10: AnalyticsRef,
    private val navigator: NavigationViewModel,
) : BaseViewModel(0) {

    /**
     * Starts as Secondary, so the first collection does nothing except hide the loader.
     */
    val uiState = MutableStateFlow<LoginAction>(SimpleAction.Secondary)
    val uiStateFlow = uiState.asStateFlow()

    private val args: SelectAccountFragmentArgs

    init {
        // "emps" must be present and non-null. A missing or null value fails when the view model
        // is built, not later.
        if (!savedStateHandle.contains("emps")) {
            throw IllegalArgumentException("Required argument \"emps\" is missing and does not have an android:defaultValue")
        }
        // Allows saved-state storage only if EmpsWrapper is Parcelable or Serializable.
        if (!Parcelable::class.java.isAssignableFrom(EmpsWrapper::class.java) &&
            !Serializable::class.java.isAssignableFrom(EmpsWrapper::class.java)
        ) {
            throw UnsupportedOperationException(
                EmpsWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val emps = savedStateHandle.get<EmpsWrapper>("emps")
            ?: throw IllegalArgumentException("Argument \"emps\" is marked as non-null but was passed a null value")
        args = SelectAccountFragmentArgs(emps)
    }

    override fun onCreate() {
        // The list loads asynchronously. The adapter gets items only once AccountListLoaded
        // replaces the state.
        launchJob { uiState.value = AccountListLoaded(loader.load(args.emps)) }
    }

    fun selectAccount(account: AccountUiModel) {
        // A disabled, locked or unconfirmed account is refused with its error, checked in that
        // order, so an account that is both disabled and locked reports only the disabled error.
        when {
            account.isDisabled -> uiState.value = GenericError(
                message = resources.getResourceString(R.string.account_disabled_message),
                title = resources.getResourceString(R.string.account_disabled_title),
            )
            account.isLocked -> uiState.value = GenericError(
                message = resources.getResourceString(R.string.account_locked_message),
                title = resources.getResourceString(R.string.account_locked_title),
            )
            !account.isEmailConfirmed -> uiState.value = GenericError(
                message = resources.getResourceString(R.string.email_not_confirmed_message),
                title = resources.getResourceString(R.string.email_not_confirmed_title),
            )
            else -> redeem(account)
        }
    }

    private fun redeem(account: AccountUiModel) {
        // Redeem, asset refresh and user refresh run in this order. AccountSelected, which
        // restarts the activity, is set only if none of them throws.
        launchJob(AuthExceptionHandler(this)) {
            (repository10.analytics as AuthRepositoryImpl).loginRedeem(account.sellerId)
            loadDynamicAssets()
            accountUseCase.refresh()
            uiState.value = AccountSelected.INSTANCE
        }
    }

    fun showGenericError(title: String, message: String) {
        launchJob { navigator.showErrorDialog(title, message) }
    }

    private suspend fun loadDynamicAssets() {
        if (!resources.getBoolean2(R.bool.refresh_dynamic_assets))
            return

        // An asset failure is only logged and does not block the account selection.
        try {
            sellerAssets.refresh()
        }
        catch (e: Exception) {
            AppLog.error("loadDynamicAssets, refreshAssets: ", e)
        }
    }
}
