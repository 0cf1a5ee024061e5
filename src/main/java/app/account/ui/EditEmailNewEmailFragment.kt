/*
 * Step of the email-change flow where the user types the new address. It inflates a data-bound
 * layout backed by a view model owned by the parent fragment, and its command bar moves the flow
 * on to the password step. On each resume it focuses the input field and toggles the keyboard.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.ui.helpers.KeyboardUtils
import app.ui.helpers.observeViewLifecycle
import fi.melranex.features.profile.account.EditEmailScreens

import fi.melranex.R
import app.databinding.ProfileEditTextBinding

import Y.d_2

import ui.layout.LayoutFragment

import kotlin.LazyThreadSafetyMode

open class EditEmailNewEmailFragment : LayoutFragment(0) {
    /**
     * Created on first access without synchronization, so it must be read from the main thread.
     * requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The pager's email screen holds the flow, so each step sees the same address.
        ViewModelProvider(requireParentFragment())[EditEmailNewEmailViewModel::class.java]
    }

    private var binding by observeViewLifecycle<ProfileEditTextBinding>()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        d_2.b<ProfileEditTextBinding>(inflater, R.layout.edit_email_new_email_fragment, container, false)
            .also {
                binding = it
                it.setProfile(viewModel)
                // Without a lifecycle owner, LiveData expressions in the layout would not refresh
                // when the view model changes.
                it.setLifecycleOwner(viewLifecycleOwner)
                // Saving the new address moves the flow on to its password step.
                it.commandBar?.setClickListener { _ -> viewModel.screen.value = EditEmailScreens.Password }
            }
            .root

    final override fun onResume() {
        super.onResume()
        // The binding and its input are null-checked, so a resume without a view skips the focus
        // request.
        binding?.input?.requestFocus()
        KeyboardUtils.toggleKeyboard(requireContext())
    }
}
