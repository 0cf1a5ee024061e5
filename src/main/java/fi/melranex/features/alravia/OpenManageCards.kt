package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import fi.melranex.ui.main.MainHostDirections
import kotlinx.coroutines.launch
import app.ui.args.DialogCommand

fun PublicFragmentViewModel.openManageCards() = viewModelScope.launch {
    // The directions' action is wrapped in a DialogCommand first, and their arguments are
    // fixed, so every call opens the same state.
    navigator.navigateWithoutArgs(
        DialogCommand(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(false).action.args)
    )
}
