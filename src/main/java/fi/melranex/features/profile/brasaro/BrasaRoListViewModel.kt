package fi.melranex.features.profile.brasaro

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
     * Show add Rfid Screen
     */
    fun showAddCardScreen() {
        launchJob {
            attachable.navigateWithoutArgs(R.id.action_global_brasaRoCreateFragment, null)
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
