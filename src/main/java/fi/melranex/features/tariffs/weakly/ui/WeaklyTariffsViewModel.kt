package fi.melranex.features.tariffs.weakly.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.helpers.BrandResources
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import app.coroutines.BaseViewModel

class WeaklyTariffsViewModel(
    private val formatters: WeaklyTariffsCellsMapper,
    savedStateHandle: SavedStateHandle,
    isLoggedInUseCase: IsLoggedInUseCase,
    brandResources: BrandResources,
    private val attachable: NavigationViewModel,
) : BaseViewModel(0) {
    /**
     * Reads the nav arguments under the "args" key. A missing key or a null value throws here, so
     * the view model can't be built without arguments.
     */
    private val navArgs: WeaklyTariffsNavArgs = run {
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
    private val weeksState = MutableStateFlow(emptyList<LocalDate>())
    private val priceCategory = MutableStateFlow(PriceCategory.Guests)

    /**
     * Evaluated once at construction. A null hasUserPrices counts as false, and both brand flags
     * must allow the login prompt.
     */
    val showLogin = navArgs.evse.hasUserPrices == true && !brandResources(R.bool.hide_tariffs_login) && brandResources(R.bool.show_tariff_plans)

    /**
     * The flag is true for the Guests tab while logged out and for the Users tab while logged in.
     */
    private val priceCategoryFlow = combine(priceCategory, isLoggedInUseCase.isLoggedIn) { category, isLoggedIn ->
        when (category) {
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
        isLoggedInUseCase.isLoggedIn.map { !showLogin || it },
        sharingStarted(),
    )

    val showLoginTitle = toStateFlow(
        false,
        stateScope(),
        combine(priceCategoryFlow, isLoggedInUseCase.isLoggedIn) { category, isLoggedIn ->
            category.showLoginTitle || !isLoggedIn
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
        launch { attachable.close() }
    }

    fun openLogin() {
        launch { attachable.presentLoginFlow() }
    }

    init {
        val pages = combine(
            priceCategoryFlow,
            showLoginTitle,
        ) { category, showLoginTitle ->
            UiState.Pages(
                title = category.id,
                items = formatters.format(navArgs.evse, navArgs.items),
                enabled = !showLoginTitle,
            )
        }

        launchIn({
            items = it
            titleTextId = it.title
            // A disabled page, which means the login title is shown, gets the login button;
            // enabled pages get no button.
            buttonTextId = if (it.enabled) null else R.string.login
        }, pages)
    }

    private data class TabCategory(
        val id: Int,
        val showLoginTitle: Boolean,
    )
}
