package fi.melranex.features.payment.fragment

import app.navigation3.ActionGetStartedFragmentToAddCard
import app.ui.helpers.UrlHelper
import fi.melranex.R
import fi.melranex.features.payment.ActiveFlow
import kotlinx.coroutines.flow.firstOrNull

suspend fun GetStartedViewModel.addCardAction() {
    // Both the in-app flag of the arguments and the is_logged_in flag must hold for in-app card entry.
    val isLoggedIn = arguments.otpInAppEnabled && resources.getBooleanResource(R.bool.is_logged_in)
    val countryCode = arguments.stationIdFromStationDetailFragment

    if (isLoggedIn) {
        val flow = ActiveFlow.OtpAddCardFlow(countryCode)
        attachable.navigate(ActionGetStartedFragmentToAddCard(flow), GetStartedNavOptions(0))
    } else {
        // Without a session the card is added through the one-time payment web page
        val url = logic.account.getStrings("UrlOneTimePayment").firstOrNull() ?: return
        // Skipped when the URL flow ends without a value.
        attachable.openUrl(UrlHelper.withCode(url, countryCode))
    }
}
