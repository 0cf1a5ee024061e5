package fi.melranex.features.profile.main

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import app.assets.AssetConfigMapper
import app.charging.ProfileDisplayMapper
import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.data.local.UserPreferencesFlows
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

/**
 * The profile hub's view model, built with the seventeen dependencies of DefinitionFactory 8. The
 * members that ProfileFragment and its rows call come with that screen, which is still left out.
 */
class ProfileViewModel(
    val brasaRoLogic: BrasaRoLogic,
    val invoiceStateHolder: InvoiceStateHolder,
    val retrieveLastMonthStats: RetrieveLastMonthStats,
    val retrieveUser: RetrieveUser,
    val context: Context,
    val paymentCardsLogic: PaymentCardsLogic,
    val retrieveOtpPaymentMethods: RetrieveOtpPaymentMethods,
    val profileDisplayMapper: ProfileDisplayMapper,
    val userPreferencesFlows: UserPreferencesFlows,
    val brandResources: BrandResources,
    val assetConfigMapper: AssetConfigMapper,
    val retrieveSellerAssets: RetrieveSellerAssets,
    val isLoggedInUseCase: IsLoggedInUseCase,
    val navigationViewModel: NavigationViewModel,
    val priceFormatter: PriceFormatter,
    val supportViewModel: SupportViewModel,
    val analyticsTrackerWrapper: AnalyticsTrackerWrapper,
) : BaseViewModel() {

    /** Who is using the profile: a signed-in user, a guest, or a guest on a one-time session. */
    enum class UserTypes { LOGGED_IN, NOT_LOGGED_IN, TEMPORARY_SESSION }
}
