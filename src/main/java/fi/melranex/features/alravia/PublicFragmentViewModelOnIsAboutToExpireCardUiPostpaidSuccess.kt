package fi.melranex.features.alravia

import androidx.navigation.NavOptionsBuilder
import animations.fromBottom
import app.alravia.AppNavigator
import fi.melranex.ui.main.MainHostDirections

suspend fun PublicFragmentViewModel.onIsAboutToExpireCardUiPostpaidSuccess() {
    navigator.navigateWithBuilder(
        AppNavigator.fromDirections(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true)),
        NavOptionsBuilder::fromBottom
    )
    // Recorded after navigating, so if navigation throws the prompt is not marked shown.
    payment.onCardExpiryPromptShown()
}
