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

        is Loaded -> adapter.value.run {
            adapter.value.stations = state.items
            adapter.value.showPlaceholders = false
            adapter.value.notifyDataSetChanged()
        }

        // Errors and null leave the current list or placeholders on screen.
        is ChargeLoadError, null -> return
    }
}
