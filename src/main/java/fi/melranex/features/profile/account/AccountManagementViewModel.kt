/*
 * Backs the account screen: it loads the user's products, reveals them in pages of
 * REMAIN_ITEMS_COUNT, maps the user together with seller assets for display, and decides what
 * follows a request to delete the account. Two private state flows, the product list and the
 * revealed count, feed every product state through combine, so changing either recomputes the
 * cells and the more-available flag together. onInit starts the first product load, and a swipe
 * refresh ends by starting it again after refreshing the user.
 */
package fi.melranex.features.profile.account

import app.coroutines.BaseViewModel
import app.charging.ProfileDisplayMapper
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.InDebtCollection
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.PaymentCardExpired
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.PaymentCardMissing
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout as AuthManager
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.RequestCreditWorthiness
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AccountManagementViewModel(
    private val accountDomain: RetrieveUser,
    private val profileLogic: BrasaRoLogic,
    private val profileDisplayMapper: ProfileDisplayMapper,
    internal val chargingLogic: ChargeLogic,
    internal val sellerDomain: RetrieveSellerAssets,
    internal val logic: DefaultLocationLogic,
    private val attachableUi: NavigationViewModel,
    val authDomain: AuthManager,
    private val paymentCardsUseCase: RequestCreditWorthiness,
    val dialogs: NavigationViewModel,
    internal val loading: SolidLoadingClicks,
) : BaseViewModel() {
    /**
     * The full product list from the last load; it stays empty until loadProducts returns, which
     * keeps loadMoreOptions a no-op until then.
     */
    private val productsFlow = MutableStateFlow<List<String>>(emptyList())

    /**
     * How many products are currently revealed; it starts at 0 and only grows by
     * REMAIN_ITEMS_COUNT, with no upper cap, so it can pass the list size.
     */
    private val productOptionsFlow = MutableStateFlow(0)

    /**
     * Recomputed whenever either the list or the revealed count changes, and starts as an empty
     * list before the combined flow emits.
     */
    val productOptions: StateFlow<List<ProductOptionCell>> = toState(
        emptyList(),
        scope(),
        combine(
            productsFlow,
            productOptionsFlow
        ) { products, currentSize ->
            productOptionCells(products, currentSize)
        },
        sharingStarted(),
    )

    // Helper field to check if there are remaining items to show
    val hasMoreOptions: StateFlow<Boolean> = toState(
        false,
        scope(),
        combine(
            productsFlow,
            productOptionsFlow
        ) { products, currentSize ->
            products.size > currentSize
        },
        sharingStarted(),
    )

    /**
     * True once more products have been asked for at least once, because the count leaves 0 only
     * through loadMoreOptions.
     */
    val productOptionsState: StateFlow<Boolean> = toState(
        false,
        scope(),
        productOptionsFlow.map { it > 0 },
        sharingStarted(),
    )

    /**
     * Null while there is no user; otherwise the user is mapped with the latest seller assets, so
     * an asset change also re-maps the user.
     */
    val user = toState(
        null,
        scope(),
        combine(accountDomain.observeUser(), sellerDomain.observeAssets()) { user, assets ->
            user?.let { profileDisplayMapper.map(it, assets) }
        },
        sharingStarted(),
    )

    /**
     * True whenever the mapped user is non-null; it does not depend on the product flows.
     */
    val hasMoreOptionsState: StateFlow<Boolean> = toState(
        false,
        scope(),
        user.map { it != null },
        sharingStarted(),
    )

    override fun onInit() {
        loadProductsInfo()
    }

    fun loadMoreOptions() {
        // Without products there is nothing to reveal. Example: with 25 products, three calls move
        // the count 0→10→20→30; hasMoreOptions stays true after the first two (25 > 10, 25 > 20)
        // and turns false after the third (25 > 30 fails).
        if (productsFlow.value.isEmpty()) return
        productOptionsFlow.update { it + REMAIN_ITEMS_COUNT }
    }

    private fun loadProductsInfo() {
        launchJob { productsFlow.value = accountDomain.loadProducts() }
    }

    suspend fun checkCreditWorthiness() {
        try {
            val creditWorthiness = paymentCardsUseCase()
            // The loading dialog is closed and awaited before any navigation or dialog, so the
            // loader is gone before the result is shown.
            loading.closeAndJoin()
            // Branch order sets priority: a response with several metrics shows only the first
            // matching dialog, so debt collection wins over a missing or expired card, and a
            // failed response with no listed metric falls to the generic failure.
            when {
                // Navigate to delete the account fragment
                !creditWorthiness.failed && creditWorthiness.metrics.isEmpty() -> {
                    navigateToDeleteAccount()
                }
                // Invoices must be paid first
                creditWorthiness.metrics.contains(InDebtCollection) -> {
                    showInvoiceListDialog()
                }
                // User does not have a payment card
                creditWorthiness.metrics.contains(PaymentCardMissing) -> {
                    showMissingCardDialog()
                }
                // User payment card is expired
                creditWorthiness.metrics.contains(PaymentCardExpired) -> {
                    showExpiredCardDialog()
                }
                else -> {
                    showFailedDeleteAccountDialog()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine still stops it instead of being reported
            // as a failed deletion.
            throw e
        } catch (e: Throwable) {
            // Any other error closes the loader the same way and then shows the generic failure
            // dialog.
            loading.closeAndJoin()
            showFailedDeleteAccountDialog()
        }
    }

    // The states under the names the account screen's binding reads
    @JvmField val accountBalanceVisible = hasMoreOptions
    @JvmField val customerInfo = user
    @JvmField val hasUserDeletedCreditData = hasMoreOptionsState
    @JvmField val moreProductOptionsShown = productOptionsState

    // The account screen's actions
    fun onSwipeRefresh() = launchJob { accountDomain.refresh(); profileLogic.updateRfidTags(); loadProductsInfo() }
    fun onFirstOptionClicked() = launchJob { edit() }
    fun onSecondOptionClicked() = launchJob { changePassword() }
    fun onThirdOptionClicked() = launchJob { checkCancelContract() }
    fun onFourthOptionClicked() = launchJob { logoutClicked() }

    companion object {

        /**
         * Page size that loadMoreOptions adds to the revealed count on each call.
         */
        internal const val REMAIN_ITEMS_COUNT = 10

    }
}
