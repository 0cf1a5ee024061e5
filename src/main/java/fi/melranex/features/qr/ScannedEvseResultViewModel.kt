/*
 * Builds the state for the scanned-evse screen. It reads a station and a scanned evse id from
 * saved state and maps them once, blocking, into a displayable. From the station, the user's cards
 * and the login state it derives flags and state flows for the action bar, cards, terms and start
 * button. Property initialisers run top to bottom, so evseArgs must come before station and
 * displayable, and isStartChargeEnabled before the flows that test it. Each action method runs its
 * work in a job started by launchJob. The init block links the connector view models so that
 * expanding one selects it.
 */
package fi.melranex.features.qr

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.m0_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import fi.melranex.core.util.mapFlow
import fi.melranex.features.qr.close as closeScreen
import fi.melranex.features.qr.openGetStarted as navigateToGetStarted
import fi.melranex.features.qr.openLogin as navigateToLogin
import fi.melranex.features.qr.openTermsAndConditions as openStationTerms
import fi.melranex.features.qr.tryStartCharge as startChargeOnSelectedConnector
import fi.melranex.data.model.charging.EventTypes
import kotlinx.coroutines.runBlocking
import app.payments.card.CardUiMapper
import app.evse.flow.ScannedEvseDisplayable
import scan.ScannedEvseEvent
import app.evse.flow.ScannedEvseResultFragmentArgs
import app.coroutines.BaseViewModel

class ScannedEvseResultViewModel(
    val chargingRepository: ChargeLogic,
    val displayableMapper: ScannedEvseDisplayableMapper,
    val resources: BrandResources,
    val viewModelStore: m0_2,
    val authRepository: IsLoggedInUseCase,
    userPreferences: UserPreferencesFlows,
    val attachments: NavigationViewModel,
    val support: SupportViewModel,
    val analyticsTracker: CardUiMapper,
    savedStateHandle: SavedStateHandle,
    priceFormatter: PriceFormatter
) : BaseViewModel(0) {

    // Reads the navigation arguments from the saved state
    val evseArgs: ScannedEvseResultFragmentArgs = run {
        // A missing key and a null value are reported separately, each as
        // IllegalArgumentException. A station type that is neither Parcelable nor Serializable
        // fails with UnsupportedOperationException.
        if (!savedStateHandle.contains("stationDto")) {
            throw IllegalArgumentException("Required argument \"stationDto\" is missing and does not have an android:defaultValue")
        }
        // The check is on the class, not on the stored value, so its outcome is the same for every
        // construction.
        if (!Parcelable::class.java.isAssignableFrom(StationDetailsDto::class.java) &&
            !Serializable::class.java.isAssignableFrom(StationDetailsDto::class.java)
        ) {
            throw UnsupportedOperationException(
                StationDetailsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val stationDto = savedStateHandle.get<StationDetailsDto>("stationDto")
            ?: throw IllegalArgumentException("Argument \"stationDto\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("evseId")) {
            throw IllegalArgumentException("Required argument \"evseId\" is missing and does not have an android:defaultValue")
        }
        val evseId = savedStateHandle.get<String>("evseId")
            ?: throw IllegalArgumentException("Argument \"evseId\" is marked as non-null but was passed a null value")
        ScannedEvseResultFragmentArgs(stationDto, evseId)
    }

    val eventFlow = MutableSharedFlow<ScannedEvseEvent>()

    val station: StationDetailsDto = evseArgs.stationDto

    /**
     * runBlocking holds the constructing thread until mapping ends. If no evse matches the scanned
     * id, the mapper's exception escapes and the view model is never created. Mapping also sets
     * loading to true on the first connector's view model.
     */
    val displayable: ScannedEvseDisplayable = runBlocking {
        displayableMapper.map(
            stationDetailsDto = evseArgs.stationDto,
            evseId = evseArgs.evseId,
            viewModelStore = viewModelStore
        )
    }

    val evseDisplayable = displayable.evse

    /**
     * Holds the evse displayable's id as it stands.
     */
    val connectorCount = evseDisplayable.id

    val evseList = station.evses ?: emptyList()

    /**
     * This is the first evse of the station list, which need not be the scanned one. Both charger
     * flags below read it, and it is null for a station without evses.
     */
    val firstEvse = evseList.firstOrNull()

    /**
     * The providers string must equal "Melranex" exactly. A null first evse or a oneTimePayment
     * that is not true gives false.
     */
    val isMelranexCharger =
        station.providers == "Melranex" && firstEvse?.oneTimePayment == true

    /**
     * Evaluated once at construction: all three conditions must hold, including the
     * register_and_charge_enabled resource flag.
     */
    val isStartChargeEnabled =
        isMelranexCharger &&
            firstEvse?.oneTimePaymentInAppEnabled == true &&
            resources.getBoolean2(fi.melranex.R.bool.register_and_charge_enabled)

    val connectors = e_2.C(evseDisplayable)

    /**
     * True only while the ongoing event equals EventTypes.None, and true before the first
     * emission.
     */
    val startChargeVisible = mapFlow(flow = chargingRepository.ongoingEventFlow, transform = { ongoingEvent ->
        ongoingEvent == EventTypes.None
    })
        .asState(true)

    val actionBarVisible =
        d_2.f(
            userPreferences.userCards, authRepository.isLoggedIn()
        ) { userCards, loggedIn ->
            when {
                // When enabled: logged in without cards gives Pay, anyone with cards (a guest's device cards,
                // a signed-in user's own) gets what actionBarVisible(cards, loading) gives for them, and logged
                // out without cards gives GetStarted.
                !isStartChargeEnabled -> ScannedEvseResultViewModel.ActionBarVisible.None
                loggedIn && userCards.isNotEmpty().not() -> ScannedEvseResultViewModel.ActionBarVisible.Pay
                userCards.isNotEmpty() -> actionBarVisible(userCards, false)
                // Only logged-out users without cards reach here, because the two branches above
                // take every other combination. Until the first combination arrives, the state
                // holds GetStarted.
                loggedIn.not() && userCards.isNotEmpty().not() -> ScannedEvseResultViewModel.ActionBarVisible.GetStarted
                else -> ScannedEvseResultViewModel.ActionBarVisible.None
            }
        }
            .asState(ScannedEvseResultViewModel.ActionBarVisible.GetStarted)

    /**
     * Set to true from the fragment when the swipe view becomes active.
     */
    val cardsLoaded = MutableStateFlow(false)

    /** Whether the swipe to start has moved off its start. */
    val hasProgress = androidx.databinding.ObservableBoolean()

    /**
     * True only when start is enabled, the user is logged in and has at least one card. Otherwise
     * it is false, which is also the value before the flows emit.
     */
    val termsAndConditionVisible =
        d_2.f(authRepository.isLoggedIn(), userPreferences.userCards) { isLoggedIn, userCards ->
            when {
                isStartChargeEnabled.not() -> false
                isLoggedIn.not() -> false
                userCards.isNotEmpty().not() -> false
                userCards.isNotEmpty() -> true
                else -> false
            }
        }
            .asState(false)

    /**
     * Example: logged in with two cards while cardsLoaded is still false falls to else and gives
     * false. Once cardsLoaded turns true, the same inputs give true.
     */
    val cardsVisible =
        d_2.h(
            userPreferences.userCards,
            authRepository.isLoggedIn(),
            cardsLoaded
        ) { userCards, isLoggedIn, cardsLoaded ->
            when {
                isStartChargeEnabled.not() -> false
                isLoggedIn.not() -> false
                userCards.isNotEmpty().not() && cardsLoaded.not() -> false
                userCards.isNotEmpty() && cardsLoaded -> true
                else -> false
            }
        }
            .asState(false)

    /**
     * Picks the first card whose defaultCard is true and converts it with toCardUiModel(card,
     * true, true). No cards, or none marked default, give null.
     */
    val chargeStatus =
        userPreferences.userCards.map { it.firstOrNull { card -> card.defaultCard == true }?.let { card -> analyticsTracker.toCardUiModel(card, true, true) } }
            .asState(null)

    /**
     * Computed once. Text appears only when the hold amount is above zero and the currency is
     * non-empty, formatted without decimals; otherwise the text is empty.
     */
    val priceText =
        if (evseDisplayable.oneTimeAuthorizationholdAmountCents > 0.0 &&
            evseDisplayable.oneTimeAuthorizationholdCurrency.length > 0
        ) {
            priceFormatter.formatPrice(
                price = evseDisplayable.oneTimeAuthorizationholdAmountCents,
                currency = evseDisplayable.oneTimeAuthorizationholdCurrency,
                omitDecimalPlaces = true
            )
        } else {
            ""
        }

    /**
     * This is true while the user is logged out, or signed in with cards: the start row then shows.
     */
    val connectorStatus = d_2.f(authRepository.isLoggedIn(), userPreferences.userCards) { isLoggedIn, userCards ->
        isLoggedIn.not() || userCards.isNotEmpty()
    }
        .asState(false)

    init {
        // A tapped connector row expands; the expanded one is the connector that Start charges.
        val connectorViewModels = evseDisplayable.connectorsDisplayable.map { displayableMapper.connectorViewModel(it, viewModelStore) }
        // One collector per connector. Expanding compares by identity, so only the tapped view
        // model ends up selected. Example with A and B: A expands and A is selected; B expands and
        // B is selected while A is cleared; B collapses and neither is selected.
        connectorViewModels.forEach { tapped ->
            launchIn({ expanded ->
                if (expanded) connectorViewModels.forEach { it.isSelected.value = it === tapped } else tapped.isSelected.value = false
            }, tapped.expanded)
        }
    }

    /**
     * Each action method starts its call in a job from launchJob and returns at once. That lets
     * the fragment call these from click and swipe listeners on the main thread.
     */
    fun openTermsAndConditions() {
        launchJob {
            openStationTerms()
        }
    }

    /**
     * Called from the fragment's swipe handler.
     */
    fun tryStartCharge() {
        launchJob {
            startChargeOnSelectedConnector()
        }
    }

    fun openGetStarted() {
        launchJob {
            navigateToGetStarted()
        }
    }

    fun openLogin() {
        launchJob {
            navigateToLogin()
        }
    }

    fun close() {
        launchJob {
            closeScreen()
        }
    }

    /** Which action the bottom bar offers. */
    enum class ActionBarVisible { None, Pay, Login, GetStarted, StartCharge }
}
