/*
 * Opens the home-edit location chooser from the inner view model. The navigation runs as a
 * coroutine in viewModelScope, so it is dropped if the view model is cleared, and fromBottom
 * shapes the navigation options.
 */
package fi.melranex.features.profile.fragment

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import app.navigation.fromBottom
import chargehistory.HomeEditChargerInnerViewModel
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import fi.melranex.R
import kotlinx.coroutines.launch

fun HomeEditChargerInnerViewModel.openHomeEditChooseLocation() {
    viewModelScope.launch {
        navigator.navigate(DialogIconResource(R.id.action_to_home_edit_choose_location), ::fromBottom)
    }
}
