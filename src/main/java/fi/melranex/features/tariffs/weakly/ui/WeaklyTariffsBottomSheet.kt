/*
 * Bottom sheet for weekly tariffs that binds the view model into the layout and gives the day tabs
 * a DayOfWeekAdapter. It watches the view model's tabsEnabled flow to show or hide the day tabs
 * and to lock the pager.
 */
package fi.melranex.features.tariffs.weakly.ui

import android.view.View
import chargehistory.ViewModelInitializer
import app.databinding.WeaklyTariffsBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.base.BaseBottomSheet
import tariffs.weakly.ui.DayOfWeekAdapter

class WeaklyTariffsBottomSheet :
    BaseBottomSheet<WeaklyTariffsBinding>(R.layout.bottom_sheet_weakly_tariffs, inflateContent = true) {

    /**
     * NONE skips locking, so the first access has to happen on a single thread.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: WeaklyTariffsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, 28) as () -> WeaklyTariffsViewModel
    )

    override fun addObservers(flows: FlowsHandler) {
        // Each value of tabsEnabled sets the container's visibility, the pager's enabled state and
        // its swipe input together.
        flows.launchDefault({ enabled: Boolean ->
            val daysTabs = bindingHolder.value.daysTabs
            with(daysTabs.binding) {
                container.visibility = if (enabled) View.VISIBLE else View.GONE
                pager.isEnabled = enabled
                pager.isUserInputEnabled = enabled
                if (!enabled) {
                    // Switching is locked, so jump back to the default tab
                    pager.setCurrentItem(daysTabs.defaultTab.ordinal, false)
                }
            }
        }, viewModel.tabsEnabled)
    }

    override fun bindLayout(binding: WeaklyTariffsBinding) {
        // Setting the view model lets the layout's binding expressions read from it.
        binding.viewModel = viewModel
        binding.daysTabs.adapter = DayOfWeekAdapter(this)
    }

}
