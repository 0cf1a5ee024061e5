package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import fi.melranex.ui.main.MainHostDirections
import kotlinx.coroutines.launch
import app.alravia.AppNavigator

fun PublicFragment.PublicFragmentViewModel.openManageCards() = viewModelScope.launch {
    // The directions are converted with AppNavigator.toCommand first, and their arguments are
    // fixed, so every call opens the same state.
    navigator.navigateWithoutArgs(
        AppNavigator.toCommand(
            MainHostDirections.PrepaidOrPostpaidCustomerManageCards(false, 3)
        )
    )
}
