/*
 * Hosts the change-password flow inside a nested nav host, with a step indicator above it.
 * onPresenterReady binds the view model, sets the indicator's step count and installs the
 * change-password graph. configure forwards the view model's progress values to the indicator and
 * its navigation requests to the nested container.
 */
package fi.melranex.refactor.profile.changepassword

import android.view.View
import Y.n_2 as ViewDataBinding
import chargehistory.ViewModelInitializer
import app.ui3.BasePresenterFragment
import base.navigate
import app.databinding.ChangePasswordBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.navigation.CommonNavHostFragment
import kotlin.LazyThreadSafetyMode

class ChangePasswordContainerFragment : BasePresenterFragment<ViewDataBinding>(R.layout.fragment_change_password_container) {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer.initialize<ChangePasswordContainerViewModel>(this)
    }

    override fun configure(flowsHandler: FlowsHandler)
    {
        // Every progress value from the view model goes to updateProgressStep.
        flowsHandler.launchDefault(viewModel.progress, ::updateProgressStep)
        flowsHandler.launchDefault(
            viewModel.navigationRequests,
            (presenter.binding as ChangePasswordBinding).fragmentContainer::navigate
        )
    }

    // A negative step hides the indicator.
    private fun updateProgressStep(progress: Int) {
        // This cast throws ClassCastException if the presenter holds some other binding type.
        with((presenter.binding as ChangePasswordBinding).progressIndicator) {
            visibility = if (progress >= 0) View.VISIBLE else View.GONE
            // For example, progress 2 shows the indicator and moves it to step 2 with animation,
            // while -1 leaves the step unchanged.
            if (progress >= 0) moveToStep(progress, true)
        }
    }

    override fun onPresenterReady(binding: ViewDataBinding) {
        binding as ChangePasswordBinding
        binding.viewModel = viewModel

        // The indicator's stepNumber is taken from viewModel.currentStep.
        binding.progressIndicator.stepNumber = viewModel.currentStep

        val navHostFragment = binding.fragmentContainer.getFragment<CommonNavHostFragment>()
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.native_change_password)
        // Setting the start destination in code replaces whatever start the graph resource
        // declares, and it has to happen before setGraph.
        navGraph.setStartDestination(R.id.startEnterEmailOrMobile)
        // The fragment's own arguments are handed to the graph's start destination.
        navController.setGraph(navGraph, arguments)
    }
}
