package fi.melranex.features.profile.brasaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.l_2
import app.brasaro.ListConfigurator
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel

class BrasaRoListViewModel(
    val cardsLogic: BrasaRoLogic,
    val viewModel: BrasaRoViewModel,
    val attachable: NavigationViewModel
) : BaseViewModel(0) {

    // Parsed rfid data
    val cards = viewModel.cards
    /**
     * Both flows are the same instances as in BrasaRoViewModel.
     */
    val selectedCards = viewModel.filteredCards

    /**
     * Show add Rfid Screen, with the options of the first commit's other form (BrasaRoListViewModelShowAddCardScreen.kt):
     * with no tags it takes the list's place, so that back leaves the tags.
     */
    fun showAddCardScreen() {
        launchJob {
            attachable.navigate(ActionOnlyNavDirections(R.id.action_global_brasaRoCreateFragment)) { ListConfigurator(this@BrasaRoListViewModel, 0)(l_2(this)) }
        }
    }

    /**
     * Stores the given card as selected and opens its screen
     */
    fun setSelectedCard(card: BrasaRoDisplayable) {
        launchJob {
            // The selection is stored before navigating, so the item screen finds it already set.
            viewModel.selectedCard.value = card
            attachable.navigateWithoutArgs(R.id.action_global_brasaRoItemFragment, null)
        }
    }

    fun onSwipeRefresh() {
        launchJob {
            swipeRefresh()
        }
    }
}
