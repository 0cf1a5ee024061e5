/*
 * Shows the screen confirming that the account was deleted, with DeleteAccountSuccessViewModel set
 * as the binding's state. The back button calls redirectToRegistration, so back logs the user out
 * and leads to registration.
 */
package fi.melranex.features.profile.deleteaccount

import binding.ViewDataBinding
import app.databinding.DeleteAccountBinding3
import fi.melranex.R
import kotlin.LazyThreadSafetyMode.NONE
import app.ui3.BasePresenterFragment

class DeleteAccountSuccessFragment : BasePresenterFragment<ViewDataBinding>(R.layout.fragment_delete_account_success) {
    private val viewModel by lazy(NONE) { initViewModel<DeleteAccountSuccessViewModel>() }

    override fun onBackPressed(): () -> Unit = viewModel::redirectToRegistration

    override fun onPresenterReady(binding: ViewDataBinding) {
        (binding as DeleteAccountBinding3).setState(viewModel)
    }
}
