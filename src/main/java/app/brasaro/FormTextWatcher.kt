/*
 * Watches an input field for one of two forms, chosen by kind, with binding and model cast to that
 * form's types. Kind 0 acts in onTextChanged, expanding or collapsing the command bar as the
 * entered tag becomes invalid or valid. Any other kind acts in afterTextChanged, enabling the
 * submit button for non-empty text and sending a TEXT_CHANGED event to the voucher view model.
 * beforeTextChanged does nothing.
 */
package app.brasaro

import android.text.Editable
import android.text.TextWatcher
import app.databinding.BaseProfileEditBinding
import app.databinding.ClearableCommandBarBinding
import fi.melranex.features.profile.brasaro.BrasaRoAddRegisterFragment
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherFragment
import payment.voucher.VoucherEvent
import ui.layout.LayoutFragment

class FormTextWatcher(
    val binding: Y.n_2,
    val model: LayoutFragment,
    val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {

            0 -> {

            }

            else -> {
                binding as BaseProfileEditBinding
                // Null or empty text disables the button; a single character enables it.
                binding.submitButton.isEnabled = (editable != null && editable.isNotEmpty())
                (model as RegistrationAddVoucherFragment).viewModel.handleUiEvent(VoucherEvent.TEXT_CHANGED)
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0 -> {
                binding as ClearableCommandBarBinding
                val commandBar = binding.commandBarModel
                (model as BrasaRoAddRegisterFragment).viewModel
                // Null text becomes empty, which fails the pattern and expands the bar. The
                // pattern is uppercase only, so "1A2B3C4D" collapses the bar while "1a2b3c4d"
                // expands it.
                val tag = sequence?.toString() ?: ""
                // a tag is rejected when it is all zeros or not 8-24 hex characters
                commandBar.setExpanded(
                    !(tag != "00000000" && Regex("^\\b[A-F0-9]{8,24}$").find(tag) != null)
                )
            }

            else -> {

            }
        }
    }

}
