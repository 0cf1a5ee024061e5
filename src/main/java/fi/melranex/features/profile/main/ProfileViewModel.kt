package fi.melranex.features.profile.main

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import app.assets.AssetConfigMapper
import app.charging.ProfileDisplayMapper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.account.ui.ProfileAccountToMainHostAction
import app.profile.flow.ActionProfileToOtpCardDetailsDirections
import app.profile.flow.ProfileToAccountDevices
import app.profile.flow.ProfileToAccountHistory
import app.profile.flow.ProfileToRegister
import app.resourcestring.ResourceStringKeys
import fi.melranex.ui.main.MainHostDirections
import app.coroutines.BaseViewModel
import app.displayable.UserDisplayable
import app.flow.core.successValues
import app.payments.api.PspNotificationResponse
import app.profile.flow.HistoryDisplayable
import app.profile.flow.NotificationBannerDisplayable
import app.profile.flow.ProfileFlowCollector
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.get
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout
import state.ChargingTagsEmpty

/**
 * The profile hub's view model, built with the seventeen dependencies of DefinitionFactory 8. Its
 * rows' states come through [ProfileFlowCollector], whose mappers read the dependencies under the
 * names given here.
 */
class ProfileViewModel(
    val brasaRoLogic: BrasaRoLogic,
    val invoiceStateHolder: InvoiceStateHolder,
    val retrieveLastMonthStats: RetrieveLastMonthStats,
    val retrieveUser: RetrieveUser,
    val context: Context,
    val paymentFeature: PaymentCardsLogic,
    val retrieveOtpPaymentMethods: RetrieveOtpPaymentMethods,
    val profileDisplayMapper: ProfileDisplayMapper,
    val userPreferencesFlows: UserPreferencesFlows,
    val resourceProvider: BrandResources,
    val assetConfigMapper: AssetConfigMapper,
    val retrieveSellerAssets: RetrieveSellerAssets,
    val authDomain: IsLoggedInUseCase,
    val navigationViewModel: NavigationViewModel,
    val themeState: PriceFormatter,
    @JvmField val support: SupportViewModel,
    val analyticsTrackerWrapper: AnalyticsTrackerWrapper,
) : BaseViewModel() {

    /** Who is using the profile: a signed-in user, a guest, or a guest on a one-time session. */
    enum class UserTypes { LOGGED_IN, NOT_LOGGED_IN, TEMPORARY_SESSION }

    @JvmField
    val userType: StateFlow<UserTypes> = authDomain.isLoggedIn()
        .map { if (it) UserTypes.LOGGED_IN else UserTypes.NOT_LOGGED_IN }
        .sharedState(UserTypes.NOT_LOGGED_IN, scope(), sharingStarted())

    @JvmField
    val userDisplayable: StateFlow<UserDisplayable?> = combine(
        retrieveUser.observeUser().successValues(),
        retrieveSellerAssets.observeAssets(),
        profileDisplayMapper::map,
    ).sharedState(null, scope(), sharingStarted())

    /** Last month's home charging: energy and cost. */
    @JvmField
    val history: StateFlow<HistoryDisplayable?> =
        mapped<HistoryDisplayable?>(retrieveLastMonthStats().filterNotNull(), 1).sharedState(null, scope(), sharingStarted())

    @JvmField
    val loginSectionVisibility: StateFlow<Boolean> = mapped<Boolean>(userType, 2).sharedState(false, scope(), sharingStarted())

    @JvmField
    val reenterCardVisibility: StateFlow<Boolean> =
        mapped<Boolean>(paymentFeature.needsReentry, 6).sharedState(false, scope(), sharingStarted())

    /** The banner for a missing, expired or expiring payment card. */
    @JvmField
    val notificationBanner: StateFlow<NotificationBannerDisplayable> = mapped<NotificationBannerDisplayable>(
        paymentFeature.stateAdapter.map { listOfNotNull(it) }, 7,
    ).sharedState(NotificationBannerDisplayable(), scope(), sharingStarted())

    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(upstream: Flow<*>, caseIndex: Int) = ProfileFlowCollector(upstream, this, caseIndex) as Flow<T>

    /** Null until the sign-in state is known; the autostart toggle blocks only on false. */
    val userIsLoggedIn: StateFlow<Boolean?> = authDomain.isLoggedIn().sharedState(null, scope(), sharingStarted())

    /** The signed-in user's name, for the banners' titles. */
    val userDisplayName: Flow<String> = userDisplayable.map { it?.fullName.orEmpty() }

    /** The banner that offers a charging tag: shown to a signed-in user with no tags while ordering one is offered to her, until she hides it. */
    @JvmField
    val tagBannerVisibility = MutableStateFlow(false)

    /** Whether ordering a tag is offered to her, as her add-tag screen's model computes it (BrasaRoAddState.tagsFlow). */
    var tagOrderOffered = false

    fun checkTagBannerVisibility(): Job = launchJob {
        tagBannerVisibility.value = authDomain.isLoggedIn().first() && brasaRoLogic.cardsState.value == ChargingTagsEmpty &&
            tagOrderOffered && userId() !in userPreferencesFlows.chargeTagBannerUserIds.first()
    }

    /** Remembers per user that she hid it, where the map's banner keeps its dismissals (PublicFragmentViewModel.hideOrderTagBanner). */
    fun hideOrderTagBanner() {
        tagBannerVisibility.value = false
        launchJob { (userPreferencesFlows.store as SharedPreferencesStore).put("chargeTagBannerUserIds", userPreferencesFlows.chargeTagBannerUserIds.first() + userId()) }
    }

    private fun userId() = get<AccountInfoLogic>().profile.value?.id.toString()

    /** The payment provider's notice from the last cards check; null when there is none. */
    val pspDisplayable = MutableStateFlow<PspNotificationResponse?>(null)

    /** Asks the backend for the cards' state again, which also refreshes the card re-entry banner. */
    fun checkPspInfo(): Job = launchJob {
        pspDisplayable.value = paymentFeature.fetchCardsInfoFromRemote()?.pspNotification
    }

    fun onBrasaRoRowClicked() {
        launchJob { navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(R.id.charging_tags_graph)) }
    }

    fun onSupportClicked() = support.openSupport()

    fun logOut() {
        launchJob { get<RequestLogout>().logout() }
    }

    // The login section's click opens the sign-in start, as the other screens' openLogin does
    fun onProfileClick() {
        launchJob { navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(R.id.startup_navigation)) }
    }

    // The rows' and banners' states that the hub's binding reads
    @JvmField
    val rowVisibility: StateFlow<Boolean> = mapped<Boolean>(userType, 4).sharedState(false, scope(), sharingStarted())

    @JvmField
    val rowFirstVisible: StateFlow<Boolean> = mapped<Boolean>(userType, 3).sharedState(false, scope(), sharingStarted())

    @JvmField
    val optionsVisibility: StateFlow<Boolean> = mapped<Boolean>(userType, 5).sharedState(false, scope(), sharingStarted())

    @JvmField
    val getStartedEnabled: StateFlow<Boolean> = userType.map { it == UserTypes.LOGGED_IN }.sharedState(false, scope(), sharingStarted())

    @JvmField
    val profileBannerVisibility = MutableStateFlow(false)

    @JvmField
    val postpaidMigrationVisibility = MutableStateFlow(false)

    @JvmField
    val reenterCardMessage = MutableStateFlow<String?>(null)

    @JvmField
    val title: String? = null

    /** The hub's toggle row, switched by its title and label. */
    val autostart = MutableStateFlow(false)

    fun toggleAutostart() {
        autostart.value = !autostart.value
    }

    private fun open(direction: NavDirections): Job = launchJob { navigationViewModel.navigateWithoutArgs(direction) }

    // The rows' actions
    fun login() = onProfileClick()
    fun openSettings() = open(ActionOnlyNavDirections(R.id.action_profile_to_settings))
    fun openContactInformation() = open(ProfileAccountToMainHostAction(MainHostDirections.EditAccount))
    fun openPrivacyAndLegal() = open(ActionOnlyNavDirections(R.id.action_profile_to_privacy_and_legal))
    fun openHistory() = open(ProfileToAccountHistory(false, false))
    fun openPaymentLoggedIn() = open(ProfileAccountToMainHostAction(MainHostDirections.PrepaidOrPostpaidCustomerManageCards()))
    fun openInvoiceList() = open(ActionOnlyNavDirections(R.id.action_invoices))
    fun openPaymentMethod() = open(ActionProfileToOtpCardDetailsDirections(false, true, null))
    fun openUrlRegister() = launchJob { navigationViewModel.openUrl(ResourceStringKeys.UrlRegister) }
    fun otpRegister() = open(ProfileToRegister(false))
    fun openAccountManagement() = open(ActionOnlyNavDirections(R.id.action_profile_to_account_management))
    fun openReceipts() = open(ActionOnlyNavDirections(R.id.action_profile_to_receipts))
    fun openBrasaRo() = onBrasaRoRowClicked()
    fun openChargers() = open(ProfileToAccountDevices(false))
    fun showFaq() = onSupportClicked()
    fun openLegend() = open(ActionOnlyNavDirections(R.id.action_profile_to_legend))

    // The same actions under the names the hub's screen calls
    fun onSettingsClicked() = openSettings()
    fun onShowCurrentSessionsClicked() = openHistory()
    fun onTopUpSettingsClicked() = openPaymentLoggedIn()
    fun pauseAllChargeStationsForMigration() = openPaymentLoggedIn()
    // A tag is ordered from the charging tags, which the order-tag banner opens, as the map's banner does
    fun onBannerOrderTagClicked() = onBrasaRoRowClicked()
    fun onOrderTagBtnClicked() = onBannerOrderTagClicked()
    fun onPrivacyRowClicked(route: MelranexRoutes) = openPrivacyAndLegal()
}
