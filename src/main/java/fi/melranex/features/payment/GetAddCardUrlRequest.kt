/*
 * Loads the add-card page URL and publishes it on addCardUrl. Logged-in users get the URL from the
 * prepaid card API; other users get it from addCardUseCase, with the OTP flow's id if that flow is
 * active. Any failure is turned into an error message event.
 */
package fi.melranex.features.payment

import app.events2.OnUrlLoaded
import app.events2.ShowMessageEvent
import kotlinx.coroutines.flow.first

internal suspend fun AddCardViewModel.getAddCardUrlRequest() {
    try {
        loading.value = true
        val url = if (authUseCase.isLoggedIn().first()) {
            com.bumptech.glide.e_2.S(navigator.apiLogic.cardsApi.addPrepaidCard(null).paymentUrl)
                ?: throw IllegalStateException()
        } else {
            // toInt throws on a non-numeric OTP, and the catch below handles that case. A null
            // OTP, or a flow other than OtpAddCardFlow, passes null.
            val otpId = (activeFlow as? ActiveFlow.OtpAddCardFlow)?.otp?.toInt()
            addCardUseCase.addCard(otpId).url
        }

        addCardUrl.value = OnUrlLoaded(url)
    } catch (e: Throwable) {
        // String resource ids of the error title and message
        addCardUrl.value = ShowMessageEvent(
            2132018419,
            2132018418
        )
    }
}
