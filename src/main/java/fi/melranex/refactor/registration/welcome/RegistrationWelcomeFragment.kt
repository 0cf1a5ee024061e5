package fi.melranex.refactor.registration.welcome

import fi.melranex.R
import app.databinding.WelcomeButtonsBinding
import app.ui3.BasePresenterFragment
import Bindings.BindingUtil
import org.koin.core.parameter.parametersOf
import app.ui.welcome.RegistrationWelcomeArgs

class RegistrationWelcomeFragment : BasePresenterFragment<BindingUtil>(R.layout.fragment_registration_welcome) {

    /**
     * Created on first access without synchronization, so it is resolved from Koin only once, with
     * the screen's arguments as the view model's RegistrationWelcomeArgs.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { scope.get<RegistrationWelcomeViewModel> { parametersOf(RegistrationWelcomeArgs.fromBundle(requireArguments())) } }

    /**
     * The cast holds only while the layout is fragment_registration_welcome.
     */
    override fun onPresenterReady(presenterBinding: BindingUtil) {
        (presenterBinding as WelcomeButtonsBinding).viewModel = viewModel
    }
}
