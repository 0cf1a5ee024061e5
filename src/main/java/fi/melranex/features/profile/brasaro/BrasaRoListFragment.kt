/*
 * Lists the charging tags. Each time the presenter is ready, it clears the shared UI state and
 * selection and opens the add screen when there are no tags.
 */
package fi.melranex.features.profile.brasaro

import app.brasaro.AdapterConfigurator
import app.brasaro.ListConfigurator
import state.ChargingTagsUiState
import app.navigation.configure
import state.ChargingTagsEmpty
import app.ui3.BaseBindingFeatureFragment
import fi.melranex.R
import app.databinding.BrasaRoBinding3
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrasaRoListFragment(mode: Int = 1) :
    BaseBindingFeatureFragment<BrasaRoBinding3>(R.layout.fragment_charging_tags_list, mode) {

    val viewModel: BrasaRoListViewModel by viewModel()

    override fun onPresenterReady(binding: BrasaRoBinding3) {
        binding.viewModel = viewModel

        toolBarController.apply {
            setMessage(getString(R.string.menu_brasaro))
            showNavigationButton()
        }

        // Reset the shared tag state before the list is shown
        val brasaRo = viewModel.viewModel
        brasaRo.uiState.value = ChargingTagsUiState.IDLE
        // With no card selected, the item screen's summary collector writes nothing until a new
        // card is set.
        brasaRo.selectedCard.value = null

        // This is checked once per call, by equality, so later changes to the cards state do not
        // open the add screen from here.
        if (viewModel.cardsLogic.cardsState.value == ChargingTagsEmpty) {
            viewModel.showAddCardScreen()
        }

        binding.run {
            tagList.configure(ListConfigurator(this@BrasaRoListFragment, 2))
            recentTagList.configure(AdapterConfigurator(1))
        }
    }
}
