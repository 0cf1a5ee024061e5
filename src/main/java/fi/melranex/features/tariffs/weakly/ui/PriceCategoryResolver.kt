/*
 * Picks which price category to show from the login state, the OTP flag and the view model's
 * showLogin.
 */
package fi.melranex.features.tariffs.weakly.ui

class PriceCategoryResolver(private val viewModel: WeaklyTariffsViewModel) {

    operator fun invoke(category: PriceCategory, loggedIn: Boolean): PriceCategory =
        when {
            loggedIn -> PriceCategory.Registered
            // Checked before showLogin, so with OTP disabled the result is Registered whatever
            // showLogin says.
            !viewModel.navArgs.otpEnabled -> PriceCategory.Registered
            viewModel.showLogin -> PriceCategory.Guests
            else -> category
        }
}
