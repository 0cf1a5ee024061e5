/*
 * Turns a field losing focus into a CheckInputFieldsValid action that is sent to the fragment's
 * view model, so each field is checked when the user leaves it. The field given at construction is
 * compared with the binding's views to choose which validation field to send.
 */
package app.fleet.ui

import android.view.View
import app.databinding.ProfileEditBinding2 as ReimbursementBinding
import fi.melranex.customview.ProfileEditText
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementFragment

class ReimbursementFocusListener(
    private val fragment: HomeSetupFleetReimbursementFragment,
    private val field: ProfileEditText,
    private val binding: ReimbursementBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Gaining focus checks nothing; only leaving the field does.
        if (hasFocus) return
        fragment.viewModel.handleAction(
            action = CheckInputFieldsValid(
                validationField = when (field) {
                    // First is bic and second is iban, as the form's checks read them.
                    binding.inputFleetReimbBic -> FleetActionFirstEvent.INSTANCE

                    // Any other field maps to the third event, which the validator treats as the
                    // price.
                    binding.ibanInput -> FleetActionSecondEvent.INSTANCE

                    else -> FleetActionThirdEvent.INSTANCE
                },
            ),
        )
    }
}
