/*
 * A fragment that inflates the basic-details layout, gives the binding its Koin view model and
 * tells the registration container which step is shown.
 */
package fi.melranex.refactor.registration.basicdetail

import app.databinding.BasicDetailScreen
import app.ui3.BasePresenterFragment
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The registration's basic-details step: names, email, phone and address, bound to its view model. */
class RegistrationBasicDetailsFragment :
    BasePresenterFragment<BasicDetailScreen>(R.layout.fragment_registration_basic_detail) {

    /**
     * Koin creates this lazily, on first access in onPresenterReady.
     */
    private val viewModel: RegistrationBasicDetailsViewModel by viewModel()

    override fun onPresenterReady(binding: BasicDetailScreen) {
        binding.setViewModel(viewModel)
        // This runs after binding, so the container is told the step only once the layout has its
        // view model.
        viewModel.containerViewModel.updateStep(RegistrationStep.BasicDetail)
    }
}
