package fi.melranex.features.alravia.stationdetails.fragment

import analytics.AnalyticsTrackerWrapper
import androidx.lifecycle.Z_2
import androidx.lifecycle.m0_2
import app.brasaro.MappingCollector
import app.coroutines.BaseViewModel
import app.deeplink.ApiResult
import deeplink.DeepLinkHandler
import favouritesrepository.FavouritesRepository
import app.payments.card.CardUiMapper
import app.stationdetails.ErrorState
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.stationdetails.StationSingletonOne
import cpo.CpoDetails
import cpo.CpoProvider
import station.ChargeEvent
import station.ChargeFailed
import station.ChargeFinished
import station.ChargeStarted
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.payment.domain.RequestIsCpoSupportedPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject
import stationinfo.StationInfoSource
import station.StationSearchUseCase as StationSource

/**
 * The station page: the station handed in as the "station" argument, reloaded in full from the
 * backend, with one keyed view model per EVSE and connector. The page's operations are the
 * StationDetailViewModel* extensions beside this file; this holds their state and dependencies.
 */
@Suppress("LongParameterList")
class StationDetailViewModel(
    val savedStateHandle: Z_2,
    val analytics: AnalyticsTrackerWrapper,
    val paymentFeature: PaymentCardsLogic,
    val stationMapper: StationDisplayableMapper,
    val retrieveFavourites: RetrieveFavourites,
    val requestAddFavourite: RequestAddFavourite,
    val dispatcher: StationSource,
    val chargingLogic: ChargeLogic,
    val defaultLocation: DefaultLocationLogic,
    val paymentDomain: RetrieveOtpPaymentMethods,
    val v2gFeature: V2gLogic,
    val invoiceFeature: InvoiceStateHolder,
    val authDomain: IsLoggedInUseCase,
    val retrieveUser: RetrieveUser,
    val localData: UserPreferencesFlows,
    val profileLogic: AccountInfoLogic,
    val resources: BrandResources,
    val viewModels: m0_2,
    val stationInfo: StationInfoSource,
    val accountSession: RetrieveResourceStrings,
    val dialogs: NavigationViewModel,
    val errorHandler: SupportViewModel,
) : BaseViewModel() {

    val retrieveReservations: Lazy<RetrieveReservations> = inject()
    val sellerAssets: Lazy<RetrieveSellerAssets> = inject()
    /** The pending deep link's handler: the page's load ends its resolving (onCreate8). */
    val deepLinkState: Lazy<DeepLinkHandler> = lazy { InjectDeepLinkHandler(this)() as DeepLinkHandler }
    private val requestIsCpoSupportedPayment: Lazy<RequestIsCpoSupportedPayment> = inject()
    val cardUiMapper: CardUiMapper by inject()
    val priceFormatter: PriceFormatter by inject()
    private val favourites: FavouritesRepository by inject()

    val stationDisplayableFlow =
        MutableStateFlow(requireNotNull(savedStateHandle.get<StationDisplayable>("station")))
    val stationDetailsFlow = MutableSharedFlow<StationDetailsDto>(replay = 1)
    val isLoadingFlow = MutableStateFlow(false)
    /** Whether the station's operator takes the app's payment: the station page's payment row and its toggle. */
    val isCpoSupportedPaymentFlow = MutableStateFlow(false)
    /** Set once a connector row's status label no longer fits: every row then shows its label collapsed. */
    @JvmField
    val isCpoSupportedFlow = MutableStateFlow(false)
    val loadingFlow = MutableStateFlow<Throwable?>(null)
    val errorStore = MutableSharedFlow<ErrorState>()
    override val events = MutableSharedFlow<Any>()
    val chargeStartEvents = MutableSharedFlow<Any>()
    val eventChannel = Channel<Any>(Channel.BUFFERED)

    /** True while a charge or its start locks the connector selection. */
    val actionBarState = MutableStateFlow(false)
    val selectedEvseIdFlow = MutableStateFlow<Int?>(null)
    val selectedConnectorIdFlow = MutableStateFlow<Int?>(null)
    val otpCardEvseIdFlow: Flow<Int?> = selectedEvseIdFlow
    val selectedConnectorViewModelFlow: Flow<ConnectorViewModel?> =
        combine(stationDisplayableFlow, selectedEvseIdFlow, selectedConnectorIdFlow) { station, evseId, connectorId ->
            selectedConnectorViewModel(station, evseId, connectorId)
        }
    val sessionFlow = chargingLogic.currentCharge
    val isStartingV2gFlow: Flow<Boolean> =
        combine(v2gFeature.v2gEnabledFlow, chargingLogic.isCharging) { v2g, charging -> v2g && charging }

    @Suppress("PropertyName")
    val _isNoScreenshotFlow = MutableStateFlow(false)
    val isNoScreenshotFlow = _isNoScreenshotFlow

    fun isNoScreenShot() = isNoScreenshotFlow.value

    /** Loads the full station whenever the reservations change, the first time included (none while signed out). */
    override fun onCreate() {
        launchIn(StationDetailViewModelOnCreate2(this), retrieveReservations.value().map { it.orEmpty() }.distinctUntilChanged())
        launchIn(StationDetailViewModelOnCreate1(this), stationDisplayableFlow)
        launchJob { onCreate9() }
        // Each connector's tariffs link and expand state, once for each set of the station's connectors (as StationDetailFlowCollector's case 1 lists them).
        launchIn(StationDetailViewModelOnCreate5(this), stationDisplayableFlow.map { station ->
            station.evses.flatMap { it.connectorsDisplayable }.map(::getConnectorViewModel)
        }.distinctUntilChanged())
        // Each full load's outcome, the loaded station or why it failed (MappingCollector 20), ends a deep link's resolving.
        launchIn({ it: ApiResult -> onCreate8(it) }, merge(stationDisplayableFlow.filter { it.isLoaded == true }.map { null }, loadingFlow.filterNotNull())
            .transform<Throwable?, ApiResult> { @Suppress("UNCHECKED_CAST") MappingCollector(this as FlowCollector<Any?>, 20).emit(it) })
    }

    /** The station's EVSEs reserved for the user (the page's slotList) and its other EVSEs (its recyclerView). */
    val evsesFlow: Flow<Pair<List<EvseDisplayable>, List<EvseDisplayable>>> =
        combine(stationDisplayableFlow, retrieveReservations.value().map { it.orEmpty() }) { station, reservations ->
            val reservedForMe = evsesReservedForMe(station, reservations)
            reservedForMe to otherEvses(station, reservedForMe)
        }

    /** Connectors are kept apart by their local id, so one view model serves one connector. */
    fun getConnectorViewModel(connector: ConnectorDisplayable): ConnectorViewModel =
        viewModels.get(connector.localConnectorId, ConnectorViewModel::class.java).also { it.select(connector) }

    suspend fun stationModelChanged2(station: StationDisplayable) = updateEvseAndConnectorStates()

    /** Whether the station is one of the user's favourites: the page's favourite toggle. */
    val isFavouriteFlow: StateFlow<Boolean> = stateOf(false, scope(),
        combine(stationDisplayableFlow, retrieveFavourites()) { station, favourites -> isFavourite(station, favourites.orEmpty()) }, sharingStarted())

    suspend fun updateEvseAndConnectorStates() {
        onExpandStateChanged1(selectedEvseIdFlow.value, selectedEvseIdFlow.value != null, "")
    }

    suspend fun onExpandStateChanged(evseId: Int?, expand: Boolean, connectorLocalId: String) =
        onExpandStateChanged1(evseId, expand, connectorLocalId)

    fun isOnGoingEventFor(connectorId: Int): Flow<Boolean> =
        chargingLogic.isOnGoingEventForConnector(stationDisplayableFlow.value.stationId, null, connectorId, EventTypes.Charging)

    fun isStationCharging() = chargingLogic.isChargingConnector(stationDisplayableFlow.value.stationId)

    suspend fun loadIsCpoSupportedPayment(cpoId: Int) = requestIsCpoSupportedPayment.value(cpoId)

    /** Adds the station to the favourites, or removes it when it is one already. */
    suspend fun toggleFavourite() {
        val station = stationDisplayableFlow.value
        val provider = station.provider ?: "Melranex"
        if (!isFavouriteFlow.first()) requestAddFavourite.addFavourite(station.stationId, provider)
        else favourites.deleteFavourite(station.stationId, provider)
    }

    suspend fun shouldShowChargingTagAlert(): Boolean {
        val userId = profileLogic.profile.value?.id?.toString() ?: return false
        return userId !in localData.doNotShowChargingTagAlert.first()
    }

    fun markerOptionsForStation(wrapper: StationDisplayable.MarkerOptionsWrapper): MarkerOptions =
        runBlocking { StationDetailViewModelMarkerOptionsForStation2(this@StationDetailViewModel, wrapper)(this) }

    fun launchSafe(block: suspend () -> Unit) = launchJob {
        runCatching { block() }.onFailure { loadingFlow.value = it }
    }

    fun onFavoriteClicked() = launchJob { favouriteClicked() }

    /**
     * The station's marker on the page's map: where it stands and how it is drawn. Its options are built once the map
     * is ready (markerOptionsForStation), as a marker's icon needs the initialised maps SDK.
     */
    val v2gReadyByFlow: Flow<Pair<LatLng, StationDisplayable.MarkerOptionsWrapper>> = stationDisplayableFlow.mapNotNull { station ->
        LatLng(station.latitude ?: return@mapNotNull null, station.longitude ?: return@mapNotNull null) to station.markerOptionsWrapper
    }

    /** A charge started here: started once the start request returns, then as the charge logic reports it. */
    val stationFlow: Flow<ChargeEvent> = merge(
        events.filter { it === StationSingletonOne.instance }.map { ChargeStarted },
        chargingLogic.events.mapNotNull {
            when (it) {
                is ChargeLogic.Events.ChargeCompleted -> ChargeFinished
                is ChargeLogic.Events.ShowError -> ChargeFailed(it.error)
                else -> null
            }
        },
    )

    /** True while a swipe on the page has moved off its start. */
    val showDataLabelAnimations = MutableStateFlow(false)

    val cpoProvider = CpoProvider(stationDisplayableFlow.map { s -> s.operatorName?.let { CpoDetails(it, s.supportPhoneNumber) } })
}
