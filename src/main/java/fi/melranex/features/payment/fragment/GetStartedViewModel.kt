package fi.melranex.features.payment.fragment

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavAnimations
import fi.melranex.R

/** The get-started screen's view model, under the name its actions give it. */
typealias GetStartedViewModel = app.navigation3.OtpFragmentArgs

/** The screen's add-card taps. */
fun GetStartedViewModel.onAddCardClicked() = launchJob { addCardAction() }

/**
 * The navigation options an action opens its screen with; [index] names the action. Each applies the app's default screen
 * change; the add-card flow (0) takes get-started's place, so the added card returns to the screen that opened it.
 */
class GetStartedNavOptions(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        NavAnimations.applyDefaults(builder)
        if (index == 0) builder.popUpTo(R.id.getStartedFragment) { inclusive = true }
    }
}
