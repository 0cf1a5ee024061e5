/*
 * Backs the station map screen: it loads the stations around a location, sorts them by distance
 * into mapStationsState, and exposes the map's filters, banners, dialogs and navigation as flows
 * for the view. Loads start from init, triggered by retry flips, user-settings changes, new device
 * locations and one first run. loadAndShowStationsAround gets its location from getLocation and
 * skips the network when shouldReloadStations finds the same tile and filter fetched within
 * fifteen minutes; lastCacheKey, lastTile and lastFetchTime are written only by those two methods.
 * The filter toggles write user settings, which re-derive the toggle states, force a reload and
 * redraw the map through clusterer using the last viewport. Banner visibility comes from suspend
 * checks that read the login state, the profile, the seller config and stored per-user dismissal
 * lists, and init reruns them as logins and profiles arrive.
 */
package fi.melranex.features.alravia

import analytics.AnalyticsTracker
import com.google.android.gms.maps.model.LatLng
import extensions.hasAdvancedCheck
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.alravia.clustor.PublicFragmentUpdateMapLogic
import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.json.JsonParserImpl
import app.domain.models.Location2 as Coordinates
import map.repository.MapRepositoryImpl
import app.constant.CustomerPlanName
import app.ui.helpers.InputChecks
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PriceFormatter
import app.ui.helpers.BrandResources as H_2
import logging.Logger
import app.stations2.MapBlockFilter
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import state.ChargingTagsEmpty as ProfileLoaded
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations as SessionRepository
import app.config2.AppConfig
import app.alravia.ConnectionState
import stationmap.LoadingState
import stationmap.MapStationsState
import stationmap.NoConnection
import stationmap.NoStationState
import stationmap.NoStations
import app.alravia.Search
import app.alravia.StationDistanceMapper
import stationmap.StationMessage
import stationmap.StationsEmpty
import stationmap.StationsLoaded
import directions.MainGraphDirections
import app.compat.AccountTokenStore
import app.mapblocks.MapBlockKey
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser as UserDataRepository
import app.constant.AnalyticsEvents
import tracking.trackEvent
import app.coroutines.BaseViewModel
import app.map.MapViewport
import app.map.StationClusterItem
import java.util.concurrent.CancellationException
import fi.melranex.features.search.model.SearchResultEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import fi.melranex.features.profile.logic.ProfileViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.di.lambdas.SwitchLambda
import org.koin.core.component.inject
import fi.melranex.features.alravia.openCo2Cashback as openCo2CashbackUrl

class PublicFragmentViewModel(
    private val ixreTra: HomeLogic,
    internal val chargingLogic: ChargeLogic,
    internal val payment: PaymentCardsLogic,
    private val accountDomain: RetrieveResourceStrings,
    val invoiceRepository: InvoiceStateHolder,
    private val stationListMapper: MinStationDisplayableMapper,
    private val keyResolver: JsonParserImpl,
    val clusterer: PublicFragmentUpdateMapLogic,
    internal val localDataSource: UserPreferencesFlows,
    val profileManager: AccountInfoLogic,
    private val profileStatus: BrasaRoLogic,
    internal val resources: H_2,
    paymentDomain: RetrieveOtpPaymentMethods,
    internal val distanceFormatter: DistanceFormatter,
    private val sellerDomain: RetrieveSellerAssets,
    internal val authDomain: IsLoggedInUseCase,
    retrieveUser: RetrieveUser,
    private val remoteFetcher: AccountTokenStore,
    internal val navigator: NavigationViewModel,
    private val stationDisplayMapper: StationDisplayableMapper,
    private val formatter: PriceFormatter,
) : BaseViewModel(0) {

    /**
     * The encoded form of the last filter seen by shouldReloadStations; a different encoding
     * clears lastFetchTime, so the next unforced load fetches again.
     */
    private var lastCacheKey: String? = null
    /**
     * The last viewport given to onClustersChanged; updateDcOnly and updateHighPower redraw it
     * after changing a filter, and skip the redraw while it is null.
     */
    var selectedCluster: MapViewport? = null
    /**
     * The tile of the last fetch; null until the first one, which makes shouldReloadStations
     * return true.
     */
    private var lastTile: MapBlockKey? = null
    /**
     * Wall-clock milliseconds of the last successful fetch, or null before any and after a filter
     * change; null also makes loadAndShowStationsAround show LoadingState.
     */
    private var lastFetchTime: Long? = null

    /**
     * Resolved through Koin on first read of value, not when the view model is built.
     */
    val sessionLazy: Lazy<SessionRepository> = inject()
    private val userDataLazy: Lazy<UserDataRepository> = inject()
    private val appConfigLazy: Lazy<AppConfig> = inject()
    private val analyticsLazy: Lazy<AnalyticsTracker> = inject()
    private val profileLazy: Lazy<ProfileViewModel> = inject()

    val isMapReady = MutableStateFlow(false)
    val isListMode = MutableStateFlow(false)

    /**
     * The observed user, null until the first emission.
     */
    val userState = stateOf(null, scope(), retrieveUser.observeUser(), sharingStarted())

    val stations = MutableStateFlow(emptyList<StationResponse>())

    val lastKnownLocation = localDataSource.lastKnownLocation
    val lastMapState = localDataSource.lastMapState
    val clusterItems = clusterer.items
    val selectedProviders = clusterer.selectedProviders

    /**
     * Starts in LoadingState; loadAndShowStationsAround moves it to StationsEmpty or
     * StationsLoaded, including when a load fails while loading is shown.
     */
    val mapStationsState = MutableStateFlow<MapStationsState>(LoadingState)

    val search = MutableStateFlow("")

    val isLoading = clusterer.isLoading

    /**
     * Starts as NoConnection; only a Search value changes where getLocation looks, makes loads
     * show LoadingState and keeps the search shown in restoreSearchState.
     */
    val connectionState = MutableStateFlow<ConnectionState>(NoConnection)

    /**
     * Written only by checkMigrationToPostpaidBannerVisibility and exposed read-only as
     * notifications.
     */
    private val _noStationState = MutableStateFlow<NoStationState>(NoStations)

    val notifications = _noStationState.asStateFlow()

    val hasNewChargerAlerts = ixreTra.hasNewChargerAlerts
    val hasNewReceiptAlerts = ixreTra.hasNewReceiptAlerts

    /**
     * False until the invoice flow emits; it is passed an empty lambda.
     */
    val showDebtBanner = mapStateOf(
        invoiceRepository.isEarlyDebtOrManualPayback(),
        false,
        sharingStarted(),
        scope()
    ) { }

    /**
     * Computed once when the view model is built; checkTagBannerVisibility recomputes it on the
     * triggers set up in init.
     */
    val orderTagBannerVisibility = MutableStateFlow(false).also { flow ->
        launchIn({ flow.value = shouldDisplayTagBanner() }, flow)
    }

    /**
     * Set to true to hide the card re-entry banner for this view model's lifetime only, apart from
     * the stored cardReentryDismissed flag.
     */
    internal val dismissedReenterCards = MutableStateFlow(false)

    /**
     * combine passes values in source order, so active is needsReentry, dismissed is the stored
     * cardReentryDismissed flag, reentryError is true when the user has no card, and isDismissed
     * is the in-memory flag. The banner shows only for a logged-in user who needs re-entry or has
     * no card and has dismissed it neither way; a null user gives false for the card test.
     */
    val reenterCardBannerVisibility = stateOf(
        false,
        scope(),
        combine(
            authDomain.isLoggedIn(),
            payment.needsReentry,
            localDataSource.cardReentryDismissed,
            retrieveUser.observeUser().map { it?.hasCard == false },
            dismissedReenterCards
        ) { loggedIn, active, dismissed, reentryError, isDismissed ->
            (loggedIn && (active || reentryError) && !dismissed && !isDismissed)
        },
        sharingStarted()
    )

    /**
     * Like orderTagBannerVisibility, computed once at creation and then updated by
     * checkMigrationToPostpaidBannerVisibility as the login or profile changes.
     */
    val migrationTopostpaidBannerVisibility = MutableStateFlow(false).also { flow ->
        launchIn({ flow.value = shouldDisplayMigrationToPostpaidBanner() }, flow)
    }

    /**
     * The latest non-null value from the injected UserDataRepository's observe, null until the
     * first one.
     */
    private val rawStations = stateOf(
        null,
        scope(),
        userDataLazy.value.observe().filterNotNull(),
        sharingStarted()
    )

    /**
     * flatMapLatest with flowOf passes each value through unchanged, so this follows rawStations.
     */
    private val filteredRawStations = stateOf(null, scope(), rawStations.flatMapLatest { flowOf(it) }, sharingStarted())

    /**
     * True when no AC socket type is on in settings; after updateDcOnly(true) all four are false,
     * so it reads true, and a socket map holding none of the four AC keys reads true as well.
     */
    val filterDCOnly = mapStateOf(
        localDataSource.userSettings.map { s -> AC_SOCKETS.none { s.filterSocketTypes[it] == true } },
        false,
        sharingStarted(),
        scope(),
        ::updateDcOnly
    )
    /**
     * True when the minimum power filter is 4 or more, which is what updateHighPower(true) writes.
     */
    val filterHighPower = mapStateOf(
        localDataSource.userSettings.map { it.filterPowerMinimum >= 4 },
        false,
        sharingStarted(),
        scope(),
        ::updateHighPower
    )
    /**
     * Follows filterShowThirdParty; when the lambda gets false the selected providers are cleared,
     * so no provider choice stays in force.
     */
    val filterBrandOnly = mapStateOf(
        localDataSource.userSettings.map { it.filterShowThirdParty },
        false,
        sharingStarted(),
        scope()
    ) { result ->
        if (!result) selectedProviders.value = emptySet()
    }

    /** Whether the map's closable banners still show; a closed one stays closed while this view model lives. */
    @JvmField
    val uiState = BannerStates()

    /** Whether the impact info dialog (dcOnlyFlag) and the CO2 cashback info dialog (highPowerFlag) show. */
    val dcOnlyFlag = MutableStateFlow(false)
    val highPowerFlag = MutableStateFlow(false)

    /** The stations drawn on the map, which each status poll recolours. */
    val stationsFlow = MutableStateFlow<List<StationClusterItem>>(emptyList())

    /** True while a searched place is shown: the map's app bar then moves up by a third. */
    val searchVisible = MutableStateFlow(false)

    /** Searched places for the map to mark and load stations around. */
    val searchResult = MutableSharedFlow<SearchResultEntry>(extraBufferCapacity = 1)

    /** The station last tapped on the map, which the charging sheet is given. */
    val selectedStation = MutableStateFlow<StationResponse?>(null)

    /** Flipped by the retry buttons of the station list, the search and the location; each flip loads again. */
    val stationsRetryEvent = MutableStateFlow(false)
    val searchRetryEvent = MutableStateFlow(false)
    val locationRetryEvent = MutableStateFlow(false)

    /** The time left of the user's reservation as m:ss, each second; null when there is none. */
    val reservationTimeLeft: Flow<String?> = flow { emitAll(profileLazy.value.reservationState) }
        .transformLatest(ReservationFlatMapLatest())
        .map { left -> (left as Long?)?.let { "%d:%02d".format(it / 60, it % 60) } }

    init {
        // Each retry StateFlow drops its first value, so only later flips force a load; flipping
        // back to false counts too, since each change emits.
        launchIn({ loadAndShowStationsAround(true) }, merge(stationsRetryEvent.drop(1), searchRetryEvent.drop(1), locationRetryEvent.drop(1)))
        launchIn({ }, stations)
        // Filters come from user settings, so each settings emission forces a reload past the
        // cache.
        launchIn({ loadAndShowStationsAround(true) }, localDataSource.userSettings)
        // New non-null locations load unforced, leaving shouldReloadStations to decide;
        // distinctUntilChanged drops repeats of the same location.
        launchIn({ loadAndShowStationsAround(false) }, lastKnownLocation.distinctUntilChanged().filterNotNull())
        // distinctUntilChanged skips repeated login values. The migration check reads her profile, which
        // arrives after the login, so it runs again as either changes.
        launchIn({ checkTagBannerVisibility() }, authDomain.isLoggedIn().distinctUntilChanged())
        // combine reruns the migration check on each new login value and each new profile.
        launchIn({ checkMigrationToPostpaidBannerVisibility() },
            combine(authDomain.isLoggedIn(), profileManager.profile) { loggedIn, profile -> loggedIn to profile })
        launchIn({ }, chargingLogic.events)
        // The first load, unforced; with lastTile still null it always fetches.
        launchJob { loadAndShowStationsAround(false) }
        // Once her profile is known, the info dialogs that her seller and her viewed ids call for; the tag
        // banner's check reads her profile and her tags, so it runs again as either arrives.
        launchJob {
            merge(profileManager.profile.filterNotNull().onEach { maybeShowMelranexInfoDialogs() }, profileStatus.cardsState)
                .collect { checkTagBannerVisibility() }
        }.invokeOnCompletion(SwitchLambda(12)::invoke)
    }

    /**
     * Follows payment.cardAboutToExpire, false until it emits.
     */
    val aboutToExpire = stateOf(false, scope(), payment.cardAboutToExpire, sharingStarted())

    /** The card change deadline, as MM-dd-yyyy in UTC, and whether its banner shows; set by checkCardChangeNotification. */
    val reenterCardDate = MutableStateFlow<String?>(null)
    val migrationBannerVisible = MutableStateFlow(false)

    /**
     * Stores the check's result and, only when it is visible, replaces the no-station message with
     * a string resource filled with zero formatted in the profile's currency. A false result
     * leaves the last message in place.
     */
    suspend fun checkMigrationToPostpaidBannerVisibility() {
        val visible = shouldDisplayMigrationToPostpaidBanner()
        migrationTopostpaidBannerVisibility.value = visible
        if (visible) {
            val currency = profileManager.profile.value?.settings?.currency
            val message = resources.getString(2132018168, formatter.formatPrice(0.0, currency, true))
            _noStationState.value = StationMessage(message)
        }
    }

    /**
     * All three must hold: the profile id is known, the profile's empId equals 16007, and that id,
     * as a string, is not yet in the stored viewed list.
     */
    internal suspend fun shouldShowMelranexCo2CashbackInfo(): Boolean {
        val userId = profileManager.profile.value?.id?.toString()
        val isEmpMatching = profileManager.profile.value?.settings?.empId == 16007
        val seenUserIds = localDataSource.hasViewedCo2CashbackInfo.first()
        return userId != null && isEmpMatching && !seenUserIds.contains(userId)
    }

    /**
     * Needs a known id not yet in the stored viewed list and melranexImpactEnabled exactly true;
     * null counts as off.
     */
    internal suspend fun shouldShowMelranexImpactInfo(): Boolean {
        val userId = profileManager.profile.value?.id?.toString()
        val seenUserIds = localDataSource.hasViewedImpactInfo.first()
        return userId != null && !seenUserIds.contains(userId) &&
            profileManager.profile.value?.settings?.melranexImpactEnabled == true
    }

    /**
     * Reads the settings once, keeps the other socket entries, turns both DC types on in either
     * case and sets the four AC types to the opposite of dcOnly; dcOnly false turns all six on.
     * Writing settings also sets off init's forced reload.
     */
    internal suspend fun updateDcOnly(dcOnly: Boolean) {
        val settings = localDataSource.userSettings.first()
        val sockets = settings.filterSocketTypes.toMutableMap()
        sockets["CHAdeMO"] = true
        sockets["CCS"] = true
        sockets["Type J"] = !dcOnly
        sockets["Schuko"] = !dcOnly
        sockets["Type 1"] = !dcOnly
        sockets["Mennekes"] = !dcOnly
        localDataSource.setUserSettings(settings.copy(filterSocketTypes = sockets))
        selectedCluster?.let { clusterer.updateMap(it, false) }
    }

    /**
     * highPower true gives a 4 to 5 range and false gives 0 to 5; the maximum is always written as
     * 5.
     */
    internal suspend fun updateHighPower(highPower: Boolean) {
        val settings = localDataSource.userSettings.first()
        localDataSource.setUserSettings(
            settings.copy(filterPowerMinimum = if (highPower) 4 else 0, filterPowerMaximum = 5)
        )
        selectedCluster?.let { clusterer.updateMap(it, false) }
    }

    /**
     * The analytics event runs in its own job, so the link opens right away without waiting for
     * it.
     */
    fun openCo2Cashback() {
        launchJob { (analyticsLazy.value).trackEvent(AnalyticsEvents.co2CashbackClicked) }
        openCo2CashbackUrl()
    }

    /**
     * Shows only for a logged-in Prepaid user whose settings have postpaidMigrated exactly false,
     * whose seller config exists and does not report hasAdvancedCheck as false (null passes), and
     * whose id is not in the stored dismissal list. Each failed step returns false at once.
     */
    suspend fun shouldDisplayMigrationToPostpaidBanner(): Boolean {
        val loggedIn = authDomain.isLoggedIn().first()
        if (!loggedIn) return false
        val profile = profileManager.profile.value
        // unknown plan names count as one-time customers
        val planName = when {
            profile == null -> null
            profile.customerPlan == "Onetime" -> CustomerPlanName.Onetime
            profile.customerPlan == "Postpaid" -> CustomerPlanName.PostpaidByInvoice
            profile.customerPlan == "Postpaid (by card)" -> CustomerPlanName.PostpaidByCard
            profile.customerPlan == "Prepaid" -> CustomerPlanName.Prepaid
            else -> CustomerPlanName.Onetime
        }
        // A null profile gives a null plan and stops here, as does every plan other than Prepaid.
        if (planName != CustomerPlanName.Prepaid) return false
        // The profile is read again, and missing settings hide the banner.
        val isOpenBalanceMigration = (profileManager.profile.value?.settings ?: return false)
        if (isOpenBalanceMigration.postpaidMigrated != false) return false
        val sellerData = sellerDomain.sellerConfig().first() ?: return false
        if (sellerData.hasAdvancedCheck() == false) return false
        val dismissedUserIds = localDataSource.postpaidBannerUserIds.first()
        // Dismissed ids are stored as strings, so the id is compared by its toString form.
        return profileManager.profile.value?.id.toString() !in dismissedUserIds
    }

    /**
     * Steps in order: logged in with a cards state of ProfileLoaded, both boolean resources true,
     * orderTagsEnabled exactly true, id not dismissed, profile present and not corporate, and plan
     * not PostpaidByInvoice. A plan of "Postpaid" maps to PostpaidByInvoice and hides the banner,
     * while an unknown plan counts as Onetime and shows it.
     */
    internal suspend fun shouldDisplayTagBanner(): Boolean {
        val loggedIn = authDomain.isLoggedIn().first()
        if (!loggedIn || profileStatus.cardsState.value !is ProfileLoaded) return false
        if (!resources.getBoolean(2131034157) ||
            !resources.getBoolean(2131034158)) return false
        val settings = profileManager.profile.value?.settings ?: return false
        if (settings.orderTagsEnabled != true) return false
        val dismissedUserIds = localDataSource.chargeTagBannerUserIds.first()
        if (profileManager.profile.value?.id.toString() in dismissedUserIds) return false
        val profile = profileManager.profile.value
        if (profile == null || profile.isCorporate) return false
        val current = profileManager.profile.value
        // unknown plan names count as one-time customers
        val planName = when {
            current == null -> null
            current.customerPlan == "Onetime" -> CustomerPlanName.Onetime
            current.customerPlan == "Postpaid" -> CustomerPlanName.PostpaidByInvoice
            current.customerPlan == "Postpaid (by card)" -> CustomerPlanName.PostpaidByCard
            current.customerPlan == "Prepaid" -> CustomerPlanName.Prepaid
            else -> CustomerPlanName.Onetime
        }
        return planName != CustomerPlanName.PostpaidByInvoice
    }

    /**
     * Returns false, meaning no fetch, only when the tile's latitude and longitude indices match
     * the last fetched tile, a fetch time exists for the current filter and it is at most 15
     * minutes old. The same tile fetched 600,000 ms ago gives false; 900,001 ms ago, or a new
     * filter encoding, gives true. A new encoding is stored here and clears lastFetchTime.
     */
    fun shouldReloadStations(lastLatLng: MapBlockKey, filter: MapBlockFilter): Boolean {
        val key = keyResolver.encode(filter)
        if (key != lastCacheKey) { lastCacheKey = key; lastFetchTime = null }
        val fetchTime = lastFetchTime
        val previousTile = lastTile ?: return true
        return !(lastLatLng.indexLatitude == previousTile.indexLatitude &&
            lastLatLng.indexLongitude == previousTile.indexLongitude &&
            fetchTime != null &&
            (System.currentTimeMillis() - fetchTime) <= STATION_LIST_CACHE_DURATION_MS)
    }

    /**
     * A station found among the user's private chargers goes to a fixed destination instead of the
     * station details; other stations are mapped to a displayable and open the station screen.
     */
    suspend fun showStationDetails(station: StationResponse) {
        if (isStationHomeStation(station.stationId)) {
            navigator.navigate(NavigationAction(2131361945))
            return
        }
        val displayable = stationDisplayMapper.mapStation(station)
        navigator.navigate(MainGraphDirections.actionGlobalStationFragment(displayable))
    }

    /** A searched place becomes the map's centre and the stations around it load. */
    suspend fun showSearchPlace(latLng: LatLng) = coroutineScope { ShowSearchPlace(this@PublicFragmentViewModel, latLng)(this) }

    /** Fetches the user's reservations again. */
    fun refreshReservations() = launchJob(block = RefreshReservations(this))

    /**
     * Run from init whenever the login, the profile or the cards state emits.
     */
    internal suspend fun checkTagBannerVisibility() {
        orderTagBannerVisibility.value = shouldDisplayTagBanner()
    }

    /** The map's camera stopped over [viewport]: its blocks are drawn and it is kept for reloads. */
    fun onClustersChanged(viewport: MapViewport) {
        selectedCluster = viewport
        clusterer.updateMap(viewport, false)
    }

    /** A station marker was tapped: the charging sheet gets it and its details open. */
    suspend fun onClusterClicked(station: StationResponse) {
        selectedStation.value = station
        showStationDetails(station)
    }

    /** Polls again, every 30 s, the status of the stations on the map. */
    fun refreshStations() = clusterer.startStatusRequests(clusterer.items.value)

    /** A searched place is being shown. */
    fun setInputSetState() {
        searchVisible.value = true
    }

    /** A rebuilt view shows the search again when a searched place is still the map's centre. */
    fun restoreSearchState() {
        searchVisible.value = connectionState.value is Search
    }

    /**
     * A Search state wins even when a device location is known, then the last known location, then
     * the stored default; a missing default setting gives 0.0. A default that is not a number
     * throws NumberFormatException, which loadAndShowStationsAround catches.
     */
    private suspend fun getLocation(): LatLng {
        val lastLocation = lastKnownLocation.first()
        val state = connectionState.value
        if (state is Search) return state.latLng
        if (lastLocation != null) return lastLocation
        val lat = accountDomain.getSetting(KEY_DEFAULT_MAP_LOCATION_LAT).first()?.toDouble() ?: 0.0
        val lng = accountDomain.getSetting(KEY_DEFAULT_MAP_LOCATION_LNG).first()?.toDouble() ?: 0.0
        return LatLng(lat, lng)
    }

    /**
     * Null stored data counts as having no private chargers.
     */
    private suspend fun isStationHomeStation(stationId: Int): Boolean {
        val chargers = localDataSource.privateChargers.first()?.data
        return chargers != null && chargers.any { it.stationId == stationId }
    }

    /**
     * Builds the block filter from the clusterer's filters, finds the location and its tile,
     * fetches the stations around it, and publishes them nearest first; errors other than
     * cancellation are logged, not thrown.
     */
    suspend fun loadAndShowStationsAround(forced: Boolean) {
        try {
            val clusterFilter = clusterer.mapBlocksFiltersGet()
            val blockFilter = MapBlockFilter(
                clusterFilter.evseConnectorTypes,
                clusterFilter.evseProviders,
                clusterFilter.evseConnectorMaxKwMin,
                clusterFilter.evseConnectorMaxKwMax,
                clusterFilter.evseConnectorCurrentTypes,
                clusterFilter.evseFreeForAll,
                clusterFilter.evsePrivateChargingOnly
            )
            val location = getLocation()
            val tile = InputChecks.toTile(location, 3.0)
            // An unforced call stops here only when the cache still holds and a result is already
            // shown; while LoadingState is shown it fetches anyway.
            if (!forced && !shouldReloadStations(tile, blockFilter) && mapStationsState.value != LoadingState) return

            val isSearching = connectionState.value is Search
            // A search, a first fetch or a filter change seen by shouldReloadStations shows
            // loading; other refreshes leave the old list visible until the new one replaces it.
            if (isSearching) mapStationsState.value = LoadingState
            if (lastFetchTime == null) mapStationsState.value = LoadingState

            // The result is a map, and only its values are used below.
            val stationsById = (remoteFetcher.repository as MapRepositoryImpl).dataSource.getStationAround(
                Coordinates(location.latitude, location.longitude),
                blockFilter
            )
            // The tile is recorded right after the fetch; if mapping then throws, lastTile is the
            // new tile while lastFetchTime keeps its older value.
            lastTile = tile
            // StationDistanceMapper pairs each station with a distance from the location; sorting
            // on that puts the nearest first, and the pairs are then dropped.
            val stationList = stationsById.values
                .asSequence()
                .map(StationDistanceMapper(this, location))
                .sortedBy { it.second }
                .map { it.first }
                .toList()
            val displayables = stationListMapper.mapList(stationList, true)
            // Recorded only after a successful fetch and mapping, which starts the 15-minute cache
            // window.
            lastFetchTime = System.currentTimeMillis()
            mapStationsState.value = if (displayables.isEmpty()) StationsEmpty else StationsLoaded(displayables)
        } catch (e: Exception) {
            // Coroutine cancellation is thrown as this exception type, so a cancelled load returns
            // without logging or changing the state.
            if (e is CancellationException) return
            Logger.error("loadAndShowStationsAround failed", e)
            // Only a shown loading state is replaced by StationsEmpty; a loaded list stays after a
            // failure.
            if (mapStationsState.value == LoadingState) mapStationsState.value = StationsEmpty
        }
    }

    companion object {
        /**
         * Setting names that getLocation reads as the default map centre, each parsed as a Double.
         */
        const val KEY_DEFAULT_MAP_LOCATION_LAT = "MapLocationDefaultLat"
        const val KEY_DEFAULT_MAP_LOCATION_LNG = "MapLocationDefaultLng"
        /**
         * 15 × 60 × 1000 = 900,000 ms.
         */
        private const val STATION_LIST_CACHE_DURATION_MS = 15 * 60 * 1000
        /** The AC socket types that the DC-only filter turns off. */
        private val AC_SOCKETS = listOf("Type J", "Schuko", "Type 1", "Mennekes")
    }
}

/**
 * Each flag starts true, so every banner shows until its flow is set to false.
 */
class BannerStates {
    @JvmField
    val debtBannerVisible = MutableStateFlow(true)
    @JvmField
    val privateBannerVisible = MutableStateFlow(true)
    @JvmField
    val noticeVisible = MutableStateFlow(true)
}
