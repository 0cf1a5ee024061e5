package fi.melranex.features.alravia

import app.alravia.ChargeLoadError
import app.alravia.ChargeLoadState
import chargestate.Loaded
import chargestate.Loading

internal suspend fun PublicFragment.publicFragmentAddObservers7(state: ChargeLoadState?) {
    when (state) {
        is Loading -> adapter.value.takeUnless { adapter.value.showPlaceholders }?.run {
            adapter.value.showPlaceholders = true
            adapter.value.notifyDataSetChanged()
        }

        // No station around (or a first load that failed) empties the list that the retry then stands under.
        is Loaded, is ChargeLoadError -> adapter.value.run {
            adapter.value.stations = (state as? Loaded)?.items.orEmpty()
            adapter.value.showPlaceholders = false
            adapter.value.notifyDataSetChanged()
        }

        // Null leaves the current list or placeholders on screen.
        null -> return
    }
}
