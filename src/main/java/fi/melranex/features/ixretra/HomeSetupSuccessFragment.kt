/*
 * Shows the home setup success card, whose button text and label visibility depend on whether the
 * navigation arguments mark a fleet user. The icon and label share a click listener with index 0,
 * while the button gets index 1. Back presses go to the success view model's close.
 */
package fi.melranex.features.ixretra

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import app.ui.HomeSetupSuccessArgs
import app.ui3.BasePresenterFragment
import fi.melranex.R
import app.databinding.ActionCardBinding

class HomeSetupSuccessFragment : BasePresenterFragment<ActionCardBinding>(R.layout.home_setup_success_fragment) {

    private val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        createViewModel<HomeSetupSuccessViewModel>()
    }

    /** The setup's shared view model, which the success clicks finish. */
    @JvmField
    val homeSetupViewModel = lazy(LazyThreadSafetyMode.NONE) { createViewModel<HomeSetupViewModel>() }
    val args by navArgs<HomeSetupSuccessArgs>()

    override fun onBackPressed(): () -> Unit = viewModel::close

    override fun onPresenterReady(binding: ActionCardBinding) {
        with(binding as ActionCardBinding) {
            val isFleetUser = args.isFleetUser

            val button = button
            val label = label
            // Fleet users see the general done text and a visible label. Others get the
            // private-charging success text, and the label is removed from the layout.
            val text = if (isFleetUser) R.string.general_done else R.string.privateCharged_homeSetup_success_buttonText
            button.setText(resourceHost().getResourceString(text))
            label.visibility = if (isFleetUser) View.VISIBLE else View.GONE

            val clickableViews = setOf(icon, label)
            clickableViews.forEach {
                it.setOnClickListener(HomeSetupSuccessClickListener(this@HomeSetupSuccessFragment, 0))
            }
            button.setOnClickListener(HomeSetupSuccessClickListener(this@HomeSetupSuccessFragment, 1))
        }
    }

}
