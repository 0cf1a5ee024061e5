/*
 * Runs the password step of an email change, sharing the parent fragment's EditEmailViewModel so
 * both screens read the same flow state. onCreateView inflates the layout, binds the view model to
 * the view's lifecycle, sends the panel's action to the email change and sends a title-text click
 * to the forgot-password request. Each onResume focuses the name field and asks for the soft
 * keyboard. The password error flow, collected through addObservers, switches the error state on
 * and off.
 */
package fi.melranex.features.profile.account

import app.account.ui.EditEmailViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.ProfileBinding as EditEmailPasswordFragmentBinding
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmailPasswordFragment : LayoutFragment(0) {

    // The pager's email screen holds the flow: the new email, and the step that it shows.
    private val viewModel by viewModel<EditEmailViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Assigned in onCreateView; every later read uses ?. so it does nothing while no binding is
     * held.
     */
    internal var binding: EditEmailPasswordFragmentBinding? by observeViewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditEmailPasswordFragmentBinding>(
            inflater, R.layout.edit_email_password_fragment, container, false
        )
        this.binding = binding
        binding.setViewModel(viewModel)
        // Lets data-bound values follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.panel.setOnActionListener { changeEmail() }
        binding.titleText.setOnClickListener { forgotPassword() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The field must hold focus before the keyboard is requested for it, so this call comes
        // first.
        binding?.nameField?.requestFocus()
        binding?.nameField?.let { field ->
            val inputMethodManager =
                field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun addObservers(handler: FlowsHandler) {
        // A wrong password marks the field; the view model closes the screen once the change succeeds.
        handler.launchDefault({ showError: Boolean -> showErrorState(showError) }, viewModel.passwordError)
    }

    private fun changeEmail() {
        viewModel.launchJob { viewModel.changeEmail() }
    }

    private fun forgotPassword() {
        // The request goes through the account view model that the email view model holds.
        viewModel.accountViewModel.forgotPassword()
    }
}
