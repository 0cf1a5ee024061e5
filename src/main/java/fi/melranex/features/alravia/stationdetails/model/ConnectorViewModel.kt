/*
 * Turns one selected connector into the values a connector row binds to on the station details
 * screen. select pushes a ConnectorDisplayable into connector, and almost every public value is
 * derived from it together with the login flow, the local state, expandRequested and pinCode, each
 * wrapped by toState with a starting value. The init block feeds connector and state back into
 * state through updateState, so EVSE status changes move the row between Idle, InUse and Offline.
 * Tariff cells are built only for signed-in users, then passed with a minute-based time flow
 * through currentTariff and the tariff cell mapper.
 */
package fi.melranex.features.alravia.stationdetails.model

import app.coroutines.BaseViewModel
import fi.melranex.R
import com.bumptech.glide.d_2
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.emitSignal
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.tariffs.weakly.ui.PriceCategory
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs
import tariffs.weakly.ui.TariffCellMapper
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import app.ui.helpers.BrandResources

@Suppress("LongParameterList")
class ConnectorViewModel(
    val featureFlags: BrandResources,
    userRepository: IsLoggedInUseCase,
    private val stationRepository: WeaklyTariffsCellsMapper,
    tariffCellMapper: TariffCellMapper,
    private val chargingLogic: ChargeLogic,
    reservationRepository: RetrieveReservations,
) : BaseViewModel() {

    /**
     * A null login value counts as signed out; true is the starting value passed to toState, used
     * until the login flow first emits.
     */
    private val isSignedIn = toState(
        true,
        scope(),
        userRepository.isLoggedIn().map { it == true },
        started(),
    )

    /**
     * Read once at construction from a brand boolean resource; it gates expansion, the expand
     * button, registration, extra info, additional prices info and long EVSE handling.
     */
    val isEnabled = featureFlags.getBoolean(R.bool.show_station_details_connector_actions)

    /**
     * Replay 1 keeps the last selected connector for flows collected later; values that combine
     * with connector emit nothing until select has run once.
     */
    val connector = MutableSharedFlow<ConnectorDisplayable>(replay = 1)
    val expandRequested = MutableStateFlow(false)
    val active = MutableStateFlow(false)
    /**
     * The value of active is ignored: any status other than the exact string "Inoperative" allows
     * toggling.
     */
    val canToggle = d_2.f(active, connector) { _, displayable -> displayable.status != "Inoperative" }
    val selectEvents = MutableSharedFlow<Unit>()
    val pinCode = MutableStateFlow("")

    private val tariffs = toState(
        emptyList<TariffsCell>(),
        scope(),
        connector.combine(userRepository.isLoggedIn()) { displayable, isLoggedIn ->
            if (isLoggedIn == true) {
                // Cells are built only when login is exactly true, for this connector's EVSE and
                // otpEnabled flag at registered-user prices; null or false give an empty list.
                stationRepository.createTariffCells(WeaklyTariffsNavArgs(displayable.evse, displayable.otpEnabled), PriceCategory.Registered, true)
            } else {
                emptyList()
            }
        },
        started(),
    )

    val expandButtonEnabled = toState(false, scope(), tariffs.map { it.isNotEmpty() }, started())

    private val hasTariffs = toState(false, scope(), tariffs.map { it.isNotEmpty() }, started())

    /**
     * Required when the feature is enabled and the user is not signed in, including a null login
     * value; connector only triggers recomputation.
     */
    private val isRegistrationRequired = toState(
        false,
        scope(),
        userRepository.isLoggedIn().combine(connector) { signedIn, _ -> isEnabled && signedIn != true },
        started(),
    )

    /**
     * Shown only when enabled, signed in, with no tariff cells, no registration needed and an
     * empty pin; for example, a signed-in user whose connector has no tariffs sees it until any
     * pin is entered.
     */
    private val displayAdditionalPricesInfo = toState(
        false,
        scope(),
        combine(userRepository.isLoggedIn(), connector, hasTariffs, isRegistrationRequired, pinCode) { signedIn, _, exists, required, pin ->
            isEnabled && signedIn == true && !exists && !required && pin.isEmpty()
        },
        started(),
    )

    val expandable = MutableStateFlow(true)

    val shouldShowExtraInfo = toState(
        false,
        scope(),
        combine(userRepository.isLoggedIn(), connector, expandButtonEnabled) { isLoggedIn, _, enabled ->
            isEnabled && isLoggedIn == true && enabled
        },
        started(),
    )

    val state = MutableStateFlow(States.Idle)
    val isSelected = MutableStateFlow(false)

    /**
     * flatMapLatest drops the charging-event watch of the previous connector, so only the latest
     * selected connector's station, EVSE and connector ids are watched.
     */
    private val uiStatus = toState(
        ConnectorUiStatus.Unavailable,
        scope(),
        connector.flatMapLatest { c ->
            chargingLogic.isOnGoingEventForConnector(c.stationId, c.evse.id, c.connectorId, EventTypes.Charging).map { uiStatus(it, c) }
        },
        started(),
    )

    /**
     * Matches by EVSE id and takes the first match. Yields null when no reservation matches.
     */
    private val reservation = d_2.f(connector, reservationRepository(), ::reservationFor)

    /**
     * Starts from the status uiStatus holds at construction with no reservation, then follows each
     * status and reservation change.
     */
    val operativeStatus = toState(
        stationRepository.mapConnectorOperativeStatus(uiStatus.value, null),
        scope(),
        d_2.f(uiStatus.filterNotNull(), reservation) { status, reservation ->
            stationRepository.mapConnectorOperativeStatus(status, reservation)
        },
        started(),
    )

    private val isCharging = state.map { it == States.Charging }

    /**
     * The expand button hides while this connector charges and whenever expandable is false.
     */
    val expandButtonVisible = toState(
        false,
        scope(),
        combine(connector, expandable, isCharging) { _, expandable, charging ->
            isEnabled && expandable && !charging
        },
        started(),
    )

    val evseLabel = toState("", scope(), connector.map { it.evseLongId.orEmpty() }, started())

    private val evseUnusable = toState(
        false,
        scope(),
        connector.combine(state) { displayable, _ ->
            displayable.status == "Inoperative"
        },
        started(),
    )

    val isOperative = toState(false, scope(), connector.map { it.status != "Inoperative" }, started())

    val evseAlpha = toState(1.0f, scope(), evseUnusable.map { if (it) 0.5f else 1.0f }, started())

    val stateAlpha = toState(1.0f, scope(), state.map { if (it == States.Offline) 0.5f else 1.0f }, started())

    /**
     * expandRequested is left as it is while Offline, so the row opens again once the state leaves
     * Offline.
     */
    val expanded = toState(
        false,
        scope(),
        expandRequested.combine(state) { requested, state ->
            isEnabled && requested && state != States.Offline
        },
        started(),
    )

    val separatorVisible = toState(
        false,
        scope(),
        connector.combine(expanded) { _, expanded -> expanded },
        started(),
    )

    /**
     * Offline wins over an expand request; the active drawable follows expandRequested directly,
     * so isEnabled does not affect it.
     */
    val background = toState(
        R.drawable.connector_available_background,
        scope(),
        state.combine(expandRequested) { state, expanded ->
            if (state == States.Offline) {
                R.drawable.connector_unavailable_background
            } else if (expanded) {
                R.drawable.connector_active_background
            } else {
                R.drawable.connector_background
            }
        },
        started(),
    )

    private val evseTitle = connector.map { it.evseLongId }

    /**
     * Keeps the part after the last '*': "FI*ABC*E1" gives "E1"; an id without '*' is kept whole.
     */
    val shortEvse = toState("", scope(), evseTitle.map { it.orEmpty().substringAfterLast('*') }, started())

    val longEvse = toState(
        "",
        scope(),
        evseTitle.combine(connector) { _, displayable ->
            val regex = """\w+""".toRegex()
            // Each run of word characters is lowercased with its first character uppercased, so
            // "FI*ABC*E1" becomes "Fi*Abc*E1"; a null id gives an empty string.
            displayable.evseLongId?.replace(regex) { matchResult ->
                regex.find(matchResult.groups[0]?.value ?: "")?.value?.lowercase()?.replaceFirstChar {
                    it.uppercase()
                } ?: ""
            } ?: ""
        },
        started(),
    )

    /**
     * Everything before the last '*': "FI*ABC*E1" gives "FI*ABC"; without '*' the result is empty.
     */
    val evsePrefix = toState("", scope(), evseTitle.map { it.orEmpty().substringBeforeLast('*', "") }, started())

    /**
     * Long means more than 20 characters; a null id counts as length 0.
     */
    val isLongEvse = toState(
        false,
        scope(),
        connector.combine(evseTitle) { displayable, _ -> isEnabled && (displayable.evseLongId?.length ?: 0) > 20 },
        started(),
    )

    /**
     * Recomputed whenever the tariff cells change and on each tick of the minute-based time flow.
     */
    val currentTariff = toState(
        null,
        scope(),
        tariffs.combine(currentTime(DurationUnit.MINUTES), ::currentTariff),
        started(),
    )

    /**
     * The five flows are passed positionally to tariffCellMapper.invoke, so their order must match
     * its parameters.
     */
    val currentTariffCells = toState(
        emptyList(),
        scope(),
        combine(
            currentTariff,
            displayAdditionalPricesInfo,
            isRegistrationRequired,
            hasTariffs,
            isSignedIn,
            tariffCellMapper::invoke,
        ),
        started(),
    )

    val updateEvents = createSignal<Unit>()

    init {
        // Writing the result back into state triggers the combine again, so updateState must
        // settle: with evseStatus 1 an Offline state becomes Idle, then Idle maps to Idle and no
        // further change follows.
        launchIn({ newState -> state.value = newState }, connector.combine(state, ::updateState))
    }

    fun displayTariffs() {
        launchJob {
            // Toggles the request only; expanded still requires the feature and a non-Offline
            // state.
            expandRequested.value = !expandRequested.value
        }
    }

    /** Taps on the connector's tariffs link: the station page opens its weekly tariffs (StationDetailViewModelOnCreate5). */
    val dialogEvents = createSignal<Unit>()
    val displayableFlow: Flow<ConnectorDisplayable> get() = connector
    val expandedFlow: Flow<Boolean> get() = expanded

    fun openTariffs() {
        launchJob { dialogEvents.emitSignal() }
    }

    fun select(cell: ConnectorDisplayable) {
        launchJob {
            // connector is emitted before selectEvents so collectors reacting to selection already
            // see the new connector; selectEvents has no replay, so an event emitted with no
            // collector is lost.
            connector.emit(cell)
            selectEvents.emit(Unit)
        }
    }

    fun toggleActive() {
        launchJob {
            val newState = active.value.not()
            active.value = newState
        }
    }

    // Charging is kept; otherwise EVSE status code 2 means in use, 0 or an inoperative connector means offline.
    private fun updateState(displayable: ConnectorDisplayable, state: States): States {
        // The InUse check comes before the Offline check, so evseStatus 2 yields InUse even for an
        // "Inoperative" connector.
        return if (state == States.Charging) {
            state
        } else if (displayable.evseStatus == 2) {
            States.InUse
        } else if (displayable.evseStatus == 0 ||
            displayable.status == "Inoperative"
        ) {
            States.Offline
        } else if (state == States.Offline || state == States.InUse) {
            States.Idle
        } else {
            state
        }
    }

    /** What a connector row shows: its prices, its details and its start button. */
    val pricesVisible = androidx.databinding.ObservableBoolean()
    val detailsVisible = androidx.databinding.ObservableBoolean()
    val startButtonVisible = androidx.databinding.ObservableBoolean()

    /** Set while the scanned EVSE's first connector is loading. */
    val loading = MutableStateFlow(false)

    /** Whether the charge running on this connector is on a private charger. */
    val isCurrentChargePrivate = toState(
        false, scope(), d_2.f(isCharging, chargingLogic.isCurrentChargePrivate) { charging, private -> charging && private }, started()
    )

    // The order matters: backgroundResource picks the drawable by ordinal.
    enum class States { Idle, Charging, InUse, Offline, EventOnOtherConnector, SelectedOtherConnector }
}
