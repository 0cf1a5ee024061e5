/*
 * Hosts the registration steps in a nested nav host. configure binds the host view model's flows
 * to four targets: the progress indicator, the close button's visibility, step navigation, and the
 * back arrow. onPresenterReady connects the binding to the view model, sizes the indicator, and
 * sets the step graph once. The graph's start destination depends on whether the step list
 * includes country selection.
 */
package fi.melranex.refactor.registration

import android.view.View
import app.databinding.RegistrationHostBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.ui3.BasePresenterFragment
import app.ui.helpers.getFragment
import fi.melranex.refactor.base.backQueue
import fi.melranex.refactor.base.navigate
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationContainerFragment : BasePresenterFragment<RegistrationHostBinding>(
    R.layout.fragment_registration_container
) {

    val hostViewModel: RegistrationContainerViewModel by viewModel()

    override fun configure(handler: FlowsHandler) {
        with(handler) {
            default(hostViewModel.stepProgress, ::updateProgressStep)

            default(hostViewModel.isCloseVisible) { isVisible ->
                binding.closeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            default(hostViewModel.navigationState, binding.stepContainer::navigate)
            // The back arrow's pop goes back as the back key does: a step in the step host, the default nav host.
            default(hostViewModel.navigator.navOperations) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * A negative step hides the indicator, for example -1. Step 2 shows the indicator and moves it
     * to step 2.
     */
    private fun updateProgressStep(step: Int) {
        binding.progressIndicator.apply {
            visibility = if (step < 0) View.GONE else View.VISIBLE
            if (step >= 0) {
                moveToStep(step, true)
            }
        }
    }

    override fun onPresenterReady(binding: RegistrationHostBinding) {
        with(binding) {
            registrationModel = hostViewModel

            progressIndicator.apply {
                // Completing the indicator triggers nothing here.
                onCompleteListener = { }
                // Sized by the visible step count, so invisible steps such as INITIAL take no
                // slot.
                stepNumber = hostViewModel.visibleStepCount
            }

            // Setup navigation
            val navController = stepContainer.getFragment<CommonNavHostFragment>().navController

            // Set the graph only while the back stack is still empty
            navController.backQueue.lastOrNull()
                ?: navController.setGraph(navController.navInflater.inflate(R.navigation.registration_graph_steps).apply {
                    setStartDestination(
                        when {
                            // When SelectChargeCountry is in allSteps, the flow starts at country
                            // selection; otherwise it opens on the service description screen. The
                            // fragment's arguments go to that start destination.
                            hostViewModel.allSteps.contains(
                                RegistrationUiContract.RegistrationStep.SelectChargeCountry) -> R.id.select_country_navigation
                            else -> R.id.registration_service_description_screen
                        }
                    )
                }, arguments)
        }
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
