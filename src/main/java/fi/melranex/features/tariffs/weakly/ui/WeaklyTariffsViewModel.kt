package fi.melranex.features.tariffs.weakly.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.helpers.BrandResources
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import java.io.Serializable
import java.time.DayOfWeek
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import app.coroutines.BaseViewModel

class WeaklyTariffsViewModel(
    internal val formatters: WeaklyTariffsCellsMapper,
    savedStateHandle: SavedStateHandle,
    isLoggedInUseCase: IsLoggedInUseCase,
    brandResources: BrandResources,
    internal val attachable: NavigationViewModel,
) : BaseViewModel(0) {
    /**
     * Reads the nav arguments under the "args" key. A missing key or a null value throws here, so
     * the view model can't be built without arguments.
     */
    internal val navArgs: WeaklyTariffsNavArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // Throws only when the args class is neither Parcelable nor Serializable.
        if (!Parcelable::class.java.isAssignableFrom(WeaklyTariffsNavArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(WeaklyTariffsNavArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                WeaklyTariffsNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<WeaklyTariffsNavArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }
    internal val weeksState = MutableStateFlow(emptyList<TariffsCell>())

    /** The cells of every day, which each day's page filters. */
    val tariffs: StateFlow<List<TariffsCell>> = weeksState
    internal val priceCategory = MutableStateFlow(PriceCategory.Guests)

    /**
     * Evaluated once at construction. A null hasUserPrices counts as false, and both brand flags
     * must allow the login prompt.
     */
    val showLogin = navArgs.evse.hasUserPrices == true && !brandResources.getBoolean(R.bool.hide_tariffs_login) && brandResources.getBoolean(R.bool.show_tariff_plans)

    /**
     * The flag is true for the Guests tab while logged out and for the Users tab while logged in. The tab is
     * the category whose cells show (PriceCategoryResolver), so a signed-in user sees her own prices' tab.
     */
    private val priceCategoryFlow = combine(priceCategory, isLoggedInUseCase.isLoggedIn()) { category, isLoggedIn ->
        when (PriceCategoryResolver(this)(category, isLoggedIn)) {
            PriceCategory.Guests -> TabCategory(R.id.tab_guests, !isLoggedIn)
            PriceCategory.Registered -> TabCategory(R.id.tab_users, isLoggedIn)
        }
    }

    /**
     * The initial id comes from the category at construction time; later values follow
     * priceCategoryFlow.
     */
    val priceCategoryTitle = toStateFlow(
        when (priceCategory.value) {
            PriceCategory.Guests -> R.id.tab_guests
            PriceCategory.Registered -> R.id.tab_users
        },
        stateScope(),
        priceCategoryFlow.map {
            it.id
        },
        sharingStarted(),
    )

    /**
     * Hidden only while the login prompt applies and the user is logged out.
     */
    val isVisible = toStateFlow(
        true,
        stateScope(),
        isLoggedInUseCase.isLoggedIn().map { !showLogin || it },
        sharingStarted(),
    )

    /** Whether the pricing cells show their time titles: as long as the prices show. */
    val timeVisible: StateFlow<Boolean> get() = isVisible

    /** Shown only where the registered users' prices show to a logged-out user (ShowLoginTitleResolver). */
    val showLoginTitle = toStateFlow(
        false,
        stateScope(),
        combine(priceCategoryFlow, isLoggedInUseCase.isLoggedIn()) { category, isLoggedIn ->
            category.id == R.id.tab_users && !isLoggedIn
        },
        sharingStarted(),
    )

    /**
     * Labels follow DayOfWeek order, so index 0 is Monday. This matches the tab positions, which
     * are compared with DayOfWeek.ordinal.
     */
    val weekdayLabels = DayOfWeek.values().map { formatters.dayShortFormatter.format(it) }

    val tabsEnabled = toStateFlow(
        false,
        stateScope(),
        weeksState.map { categories ->
            categories.size > 1
        },
        sharingStarted(),
    )

    fun close() {
        launchJob { CloseAction(this@WeaklyTariffsViewModel)() }
    }

    fun openLogin() {
        launchJob { OpenLoginAction(this@WeaklyTariffsViewModel)() }
    }

    init {
        // The shown category follows the login state; its cells replace the whole week.
        launchIn({ WeeksStateUpdater(this)(it) }, combine(priceCategory, isLoggedInUseCase.isLoggedIn()) { category, loggedIn ->
            CategoryCellsLoader(this)(PriceCategoryResolver(this)(category, loggedIn), loggedIn)
        })
    }

    private data class TabCategory(
        val id: Int,
        val showLoginTitle: Boolean,
    )
}

/** Whether the evse has prices for registered users besides its one-time prices. */
internal val StationDetailsDto.Evse.hasUserPrices: Boolean?
    get() = pricing.isNotEmpty()
