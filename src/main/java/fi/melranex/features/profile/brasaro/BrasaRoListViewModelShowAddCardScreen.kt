/*
 * Opens the create-tag screen through attachable, with navigation options built from a
 * ListConfigurator holding this view model and 0.
 */
package fi.melranex.features.profile.brasaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navOptions
import app.brasaro.ListConfigurator
import fi.melranex.R

suspend fun BrasaRoListViewModel.showAddCardScreen() {
    attachable.navigateWithDirection(
        ActionOnlyNavDirections(R.id.action_global_brasaRoCreateFragment),
        navOptions(ListConfigurator(this, 0))
    )
}
