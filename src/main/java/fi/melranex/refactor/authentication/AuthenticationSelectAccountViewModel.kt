/*
 * Holds the select-account screen's state. The accounts come from the saved-state argument "emps"
 * when the object is built, onCreate fetches the list, and a tapped row is handed to the
 * selectAccount steps under AuthExceptionHandler. uiState carries the LoginAction that the
 * fragment's collector reacts to, and error dialogs go through the navigator.
 */
package fi.melranex.refactor.authentication

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import app.ui.helpers.BrandResources
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLog
import selectaccount.AccountLoader
import app.account.ui2.AccountUiModel
import app.account.ui2.AuthExceptionHandler
import app.account.ui2.LoginAction
import app.account.ui2.SelectAccountFragmentArgs
import app.account.ui2.SimpleAction
import repository.wrappers.AnalyticsRef
import fi.melranex.refactor.authentication.selectAccount as selectAccountSteps

class AuthenticationSelectAccountViewModel(
    savedStateHandle: SavedStateHandle,
    private val loader: AccountLoader,
    val resources: BrandResources,
    internal val accountUseCase: RetrieveUser,
    private val sellerAssets: RetrieveSellerAssets,
    internal val authUseCase: AnalyticsRef,
    private val navigator: NavigationViewModel,
) : BaseViewModel(0) {

    /**
     * Starts at Secondary, which makes the collector only hide loading until a real state arrives.
     */
    val uiState = MutableStateFlow<LoginAction>(SimpleAction.Secondary)
    val uiStateFlow = uiState.asStateFlow()

    internal val args: SelectAccountFragmentArgs

    /**
     * Throws IllegalArgumentException when "emps" is absent or holds null. The type check runs
     * before the value is read and throws UnsupportedOperationException if EmpsWrapper is neither
     * Parcelable nor Serializable; because the class is fixed, that check gives the same result
     * every time.
     */
    init {
        if (!savedStateHandle.contains("emps")) {
            throw IllegalArgumentException("Required argument \"emps\" is missing and does not have an android:defaultValue")
        }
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
        launchJob { fetchAccountList() }
    }

    fun selectAccount(account: AccountUiModel) {
        // SelectAccount.kt's steps: a refused account's error, or redeem, assets and user refresh.
        launchJob(AuthExceptionHandler(this)) { selectAccountSteps(account) }
    }

    fun showGenericError(title: String?, message: String) {
        // A null title becomes an empty string, while the message is passed unchanged.
        launchJob { navigator.showErrorDialog(title.orEmpty(), message) }
    }

    /**
     * Skipped when the refresh_dynamic_assets flag is false. A failing refresh is only logged, so
     * the caller continues.
     */
    internal suspend fun loadDynamicAssets() {
        if (!resources.getBoolean2(R.bool.refresh_dynamic_assets))
            return

        try {
            sellerAssets.refresh()
        }
        catch (e: Exception) {
            AppLog.error("loadDynamicAssets, refreshAssets: ", e)
        }
    }
}

/** The form fetchAccountList builds rows in: [icon] tinted [iconTint]; the row's text colour stays the model's fixed one. */
internal fun AccountUiModel(
    name: String, sellerId: Int, isDisabled: Boolean, isLocked: Boolean, isEmailConfirmed: Boolean,
    backgroundColor: Int, @Suppress("UNUSED_PARAMETER") textColor: Int, iconTint: Int, icon: Int,
) = AccountUiModel(name, sellerId, isDisabled, isLocked, isEmailConfirmed, backgroundColor, backgroundColor, iconTint, icon)
