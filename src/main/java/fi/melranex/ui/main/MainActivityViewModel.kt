/*
 * Sets up the main activity's background work in onCreate. It routes API errors to an HTTP error
 * dialog and passes login-state changes to onBoolean. It feeds deep-link loading states to
 * onDeepLinkState and turns new charging receipts into navigation to the receipt screen. It also
 * refreshes the push-token status in the background and starts listening for incoming deep links.
 * Dialogs and receipt navigation go through attachableDialogs, and each incoming deep link is
 * passed to the DeepLinkLoader and then cleared from the router.
 */
package fi.melranex.ui.main

import androidx.navigation.ActionOnlyNavDirections
import deeplink.DeepLinkRouter as ApiV4Impl
import charging2.GetLatestChargeResponse
import com.bumptech.glide.e_2
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.firebase.token.FirebaseTokenViewModel
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.deeplink.domain.DeepLinkLoader
import fi.melranex.sharedlogic.feature.firebase.domain.models.UserNotLoggedIn
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.sharedlogic.feature.auth.data.UnauthorizedException
import fi.melranex.sharedlogic.feature.auth.domain.LogoutReasons
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.flow.core.FlowUtils
import app.ui.helpers.BrandResources
import app.ui.helpers.DebugLog
import kotlinx.coroutines.flow.firstOrNull
import app.coroutines.launchTask
import app.nav.SearchBaseBinding
import session.SessionStore
import kotlinx.coroutines.flow.drop
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser as NotificationSettings
import app.coroutines.BaseViewModel
import app.deeplink.DeepLinkLoading
import fi.melranex.ui.common.httpErrorDialog
import fi.melranex.refactor.ui.support.SupportViewModel
import org.koin.core.component.get

class MainActivityViewModel(
  private val deepLinkUseCase: DeepLinkLoader,
  internal val attachableDialogs: NavigationViewModel,
  private val sessionStore: SessionStore,
  internal val resources: BrandResources,
  internal val localStore: UserPreferencesFlows,
  internal val dialogs: SolidLoadingClicks,
  private val apiClient: HandledHttpExceptionSource,
  internal val preferences: SearchBaseBinding,
  private val summaryFeature: ReceiptLogic,
  private val ixreTraFeature: HomeLogic,
  private val dispatchers: ApiV4Impl,
  internal val sellerUseCase: RetrieveSellerAssets,
  private val authRepository: IsLoggedInUseCase,
  internal val reservationUseCase: RetrieveReservations,
  internal val notificationSettings: NotificationSettings,
  internal val tokenRepository: FirebaseTokenViewModel,
) : BaseViewModel() {

  /** The navigator that the deep-link dialogs go through. */
  internal val dialogNavigator get() = attachableDialogs

  @Suppress("LongMethod")
  override fun onCreate() {
    observe(::onApiErrorChanged, apiClient.errorFlow)
    launchTask {
      // Refresh failures never reach the caller. Being signed out is logged as a plain message,
      // and any other exception is logged as a warning.
      try {
        val useCase = tokenRepository
        useCase.refresh()
      } catch (e: UserNotLoggedIn) {
        LOG.log("User is not logged in")
      } catch (e: Exception) {
        LOG.logWarning("Error while refreshing token status: ${e_2.p(e)}")
      }
    }
    observe(
      // Only changes after the first value: the state the app started in needs no reset.
      { loggedIn -> onBoolean(loggedIn) },
      FlowUtils.distinctValues(authRepository.isLoggedIn()).drop(1)
    )
    observe({ deepLink -> onDeepLinkState(deepLink as DeepLinkLoading) }, deepLinkUseCase.load())
    // Resetting to null before observing means the observer, which skips null, starts from nothing
    // instead of showing a receipt the state still held.
    summaryFeature.newReceiptState.value = null
    observe(
      { receipt -> receipt?.let { maybeShowReceiptFragment(it) } },
      summaryFeature.newReceiptState
    )
    // The Boolean this returns is not used here.
    launchTask {
      checkAndListenToIncomingDeepLinks()
    }
  }

  // The error source starts with no error, which shows nothing, and her own logout's UnauthorizedException is no error
  // (CommonDialogHandler, too, leaves the default reason); the dialog's help opens through this screen's navigator.
  private suspend fun onApiErrorChanged(error: Throwable?) {
    // The takeUnless turns a default-reason logout into null, and "?: return" then leaves before
    // any dialog or SupportViewModel is built. Otherwise a new SupportViewModel, with its other
    // two dependencies fetched from Koin, is created for each dialog.
    attachableDialogs.navigateWithoutArgs(httpErrorDialog(error?.takeUnless { it is UnauthorizedException && it.reason == LogoutReasons.DEFAULT_REASON } ?: return, SupportViewModel(get(), attachableDialogs, get())))
  }

  // Returns whether a deep link was already pending, then keeps listening for new ones.
  internal suspend fun checkAndListenToIncomingDeepLinks(): Boolean {
    // firstOrNull suspends until the flow's first value or its completion, and gives null when the
    // flow is empty. This read only inspects the link; it neither handles nor clears it.
    val pendingDeepLink = dispatchers.incomingDeepLinks().firstOrNull()
    val hasPendingDeepLink = pendingDeepLink != null
    observe(
      // A handled link is cleared, so a later start of the launcher opens no station.
      { incoming -> deepLinkUseCase.handle(incoming); dispatchers.clear() },
      dispatchers.incomingDeepLinks()
    )
    return hasPendingDeepLink
  }

  /**
   * Receipts for home chargers never open the receipt screen, and nothing happens when the receipt
   * screen is already the current destination.
   */
  internal suspend fun maybeShowReceiptFragment(responseData: GetLatestChargeResponse?) {
    if (ixreTraFeature.isHomeChargerReceipt(responseData)) {
      return
    }
    val currentId = attachableDialogs.currentNavigationId()
    if (currentId != R.id.receipt_fragment) {
      val directions = ActionOnlyNavDirections(2131361908)
      attachableDialogs.navigateWithBuilder(directions) {
        // If a receipt_fragment entry is already on the back stack, the entries above it are
        // popped before navigating; otherwise popUpTo has no effect.
        popUpTo(R.id.receipt_fragment) {}
      }
    }
  }

  private companion object {
    /**
     * This logger is used only by the token-refresh messages in onCreate.
     */
    val LOG = DebugLog("FirebaseNotifications")
  }
}
