package fi.melranex.features.profile.brasaro.order

import androidx.lifecycle.SavedStateHandle
import app.payments.card.CardUiMapper as SellerAssetsRepository
import app.charging.ProfileDisplayMapper
import app.coroutines.BaseViewModel
import app.flow.core.successValues
import app.ui.helpers.CountryFlags
import app.ui.helpers.BrandResources as RegionHelper
import app.navigation2.ChargingError as BrasaRoOrderEvent
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.domain.usecase.brasaro.OrderNewChargingTagUseCase
import fi.melranex.ui.common.dialog.SolidLoadingClicks as DialogPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class BrasaRoOrderNewViewModel(
    retrieveUser: RetrieveUser,
    retrieveSellerAssets: RetrieveSellerAssets,
    paymentCardsLogic: PaymentCardsLogic,
    private val assetsRepository: SellerAssetsRepository,
    val brasaRoUseCase: OrderNewChargingTagUseCase,
    val navigator: NavigationViewModel,
    private val resourceProvider: SupportViewModel,
    val dialogPresenter: DialogPresenter,
    profileDisplayMapper: ProfileDisplayMapper,
    private val regionHelper: RegionHelper,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Created without replay, so an event emitted while nothing collects is lost.
     */
    val orderEvents = MutableSharedFlow<BrasaRoOrderEvent>()

    /**
     * Read once at construction; a missing or null "chargerTagPrice" throws
     * IllegalArgumentException, so the screen cannot open without a price.
     */
    @JvmField
    val chargerTagPrice: String = run {
        if (!savedStateHandle.contains("chargerTagPrice")) {
            throw IllegalArgumentException("Required argument \"chargerTagPrice\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("chargerTagPrice")
            ?: throw IllegalArgumentException("Argument \"chargerTagPrice\" is marked as non-null but was passed a null value")
    }

    /**
     * Stays null until both the user and the seller assets have emitted once, since combine waits
     * for every source.
     */
    val user = combine(
        retrieveUser.observeUser().successValues(),
        retrieveSellerAssets.observeAssets(),
        profileDisplayMapper::map,
    )
        .sharedState(null, scope(), sharingStarted())

    // The first card, as the order screen's binding shows it.
    @JvmField
    val paymentState = paymentCardsLogic.stateAdapter.map { it?.let { card -> assetsRepository.toCardUiModel(card, false, false) } }
        .sharedState(null, scope(), sharingStarted())

    // The price is formatted as `<amount>` and its currency, joined by a no-break space either way round
    // (PriceFormatter); only the amount is parsed. A price that cannot be parsed counts as not free.
    val isFree = runCatching {
        // For example, "0 €" or "$ 0" gives 0.0 and counts as free, while "4.90 €" does not.
        chargerTagPrice
            .split('\u00A0')
            .firstNotNullOf { it.toDoubleOrNull() } == 0.0
    }.getOrDefault(false)

    /**
     * Ordering is disabled until the user is known. A payment card is needed only for a tag that
     * is not free. The value starts as false before the first combination.
     */
    val isDisabled = combine(user, paymentState) { userDisplayable, payment ->
        userDisplayable == null || (!isFree && payment == null)
    }
        .sharedState(false, scope(), sharingStarted())

    val romaniaTags = run {
        // Charging tag types for Romania are only looked up when the brand matches.
        val romaniaValue = if (RegionHelper.getBrandName() == "EonRomania")
            CountryFlags.countryFlagMap.value["romania"]
        else null

        // A single-element list if `romaniaValue` has a value; otherwise, an empty list.
        val romaniaCodes = romaniaValue?.let { listOf(it) } ?: emptyList()

        // If the brand does not match, this stays empty and the flow emits an empty list.
        val romaniaNames = romaniaCodes.map(RegionHelper::getCountryName)
        MutableStateFlow(romaniaNames)
            .sharedState(null, scope(), sharingStarted())
    }

    // The screen's commands, each launched as the lambda of its name.
    fun handleTagPurchase() = launchJob { HandleTagPurchaseLambda(this@BrasaRoOrderNewViewModel).invoke(this) }

    fun handleErrorOrderPlacement(message: String) = launchJob { HandleErrorOrderPlacementLambda(this@BrasaRoOrderNewViewModel, message).invoke(this) }

    fun open3dSecure(url: String) = launchJob { Open3dSecureLambda(this@BrasaRoOrderNewViewModel, url).invoke(this) }
}
