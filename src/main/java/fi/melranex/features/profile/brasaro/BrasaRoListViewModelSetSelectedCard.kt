/*
 * Stores the chosen card in the shared view model, then slides in the item screen from the bottom.
 */
package fi.melranex.features.profile.brasaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.navigation.fromBottom
import fi.melranex.R
import fi.melranex.features.profile.model.BrasaRoDisplayable

suspend fun BrasaRoListViewModel.setSelectedCard(card: BrasaRoDisplayable) {
    // This is set before navigating so the item screen finds the card as soon as it collects
    // selectedCard.
    viewModel.selectedCard.value = card
    attachable.navigateWithDirection(
        ActionOnlyNavDirections(R.id.action_global_brasaRoItemFragment),
        navOptions(::fromBottom)
    )
}
