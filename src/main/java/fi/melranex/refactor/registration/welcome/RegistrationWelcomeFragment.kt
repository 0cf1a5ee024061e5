package fi.melranex.refactor.registration.welcome

import fi.melranex.R
import app.databinding.WelcomeButtonsBinding
import app.ui3.BasePresenterFragment
import Bindings.BindingUtil
import org.koin.android.ext.android.getKoin

class RegistrationWelcomeFragment : BasePresenterFragment(R.layout.fragment_registration_welcome) {

    /**
     * Created on first access without synchronization, so it is resolved from Koin only once.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<RegistrationWelcomeViewModel>() }

    /**
     * The cast holds only while the layout is fragment_registration_welcome.
     */
    override fun onPresenterReady(presenterBinding: BindingUtil) {
        (presenterBinding as WelcomeButtonsBinding).viewModel = viewModel
    }
}
