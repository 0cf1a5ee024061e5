package fi.melranex.features.payment.fragment

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavAnimations

/** The get-started screen's view model, under the name its actions give it. */
typealias GetStartedViewModel = app.navigation3.OtpFragmentArgs

/** The screen's add-card taps. */
fun GetStartedViewModel.onAddCardClicked() = launchJob { addCardAction() }

/** The navigation options an action opens its screen with; [index] names the action. Each applies the app's default screen change. */
class GetStartedNavOptions(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = NavAnimations.applyDefaults(builder)
}
