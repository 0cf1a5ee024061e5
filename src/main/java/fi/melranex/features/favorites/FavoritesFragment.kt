/*
 * Shows the favorite stations in a list. The view model's state flow fills an adapter, and taps on
 * a station go back to the view model. The adapter reads the view model's attachable when it is
 * built, so using it also creates the view model. onPresenterReady wires the binding, toolbar and
 * click handler, and onDestroyView removes the handler.
 */
package fi.melranex.features.favorites

import app.ui3.BaseBindingFeatureFragment
import app.databinding.FavoritesBinding
import app.ui.helpers.setVisibleOrGone as setVisible
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel
import stationlist.ItemAnimationAdapter
import stationlist.StationsList
import app.flow.transform.MinStationDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

class FavoritesFragment : BaseBindingFeatureFragment<FavoritesBinding>(
    R.layout.fragment_favorites,
    3
) {
    private val adapter: Lazy<ItemAnimationAdapter> = lazy {
        ItemAnimationAdapter(favoritesPresenter.attachable)
    }

    /**
     * NONE skips synchronisation, so this must only be first read from one thread.
     */
    private val favoritesPresenter: FavoritesViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so the callback is cleared here to stop
        // clicks reaching a destroyed view.
        adapter.value.onStationClick = null
    }

    override fun addObservers(flowsHandler: FlowsHandler) {
        flowsHandler.launchDefault(favoritesPresenter.state) { state ->
            with(adapter.value) {
                @Suppress("UNCHECKED_CAST")
                stations = if (state is StationsList) state.stations as List<Pair<StationResponse, MinStationDisplayable>> else listOf()
                showPlaceholders = false
                // Every emission replaces the whole list, so the full data set is redrawn.
                notifyDataSetChanged()
            }
        }
    }

    override fun onPresenterReady(utils: FavoritesBinding) = with(utils) {
        setViewModel(favoritesPresenter)

        navigationListener.value.setListenerForView(R.id.favoritesList)

        navigation.run {
            toolbarBinding?.actionButton?.setVisible(false)
            setSecondaryButtonVisible(false)
        }

        navigation.setMessageWithDefaults(
            resources.getString(
                R.string.app_toolbar_title_favorite_stations
            )
        )

        // This is set again on each new view because onDestroyView clears it.
        adapter.value.onStationClick = { station ->
            favoritesPresenter.stationClicked(station)
        }

        favoritesList.adapter = adapter.value
    }
}
