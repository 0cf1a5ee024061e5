package fi.melranex.features.alravia

import androidx.navigation.NavOptionsBuilder
import app.navigation.fromBottom
import app.alravia.AppNavigator
import fi.melranex.ui.main.MainHostDirections

suspend fun PublicFragmentViewModel.onIsAboutToExpireCardUiPostpaidSuccess() {
    navigator.navigateWithBuilder(
        AppNavigator.fromDirections(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true)),
        ::fromBottom
    )
    // Recorded after navigating, so if navigation throws the prompt is not marked shown.
    payment.onCardExpiryPromptShown()
}
