/*
 * Binds the registration overview screen to its view model. Once the presenter is ready, it wires
 * the button to createCustomer, renders the terms text with its link spans and tells the host that
 * the current step is Overview. The keyboard is hidden every time the screen resumes.
 */
package fi.melranex.refactor.registration.overview

import app.databinding.OverviewBindingBase as FmRegistrationOverviewBinding
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.TextSpanHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BasePresenterFragment

class RegistrationOverviewFragment :
    BasePresenterFragment<FmRegistrationOverviewBinding>(R.layout.fragment_registration_overview) {

    private val viewModel: RegistrationOverviewViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(binding.root, null)
    }

    override fun onPresenterReady(binding: FmRegistrationOverviewBinding) {
        binding.setViewModel(viewModel)

        // The view model is read from the binding at click time, so the click does nothing if the
        // binding holds none.
        binding.button.setOnClickListener { binding.viewModel?.createCustomer() }

        // titleAndLinks yields the text and the spans that TextSpanHelper turns into links.
        val (text, spans) = viewModel.titleAndLinks
        TextSpanHelper.setTextWithLinks(binding.tvTcText, text, spans)

        viewModel.host.updateStep(RegistrationStep.Overview)
    }
}
