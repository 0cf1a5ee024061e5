package app.fleet.ui

import android.view.View
import databinding.ReimbursementBinding
import fi.melranex.customview.ProfileEditText
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementFragment

class ReimbursementFocusListener(
    private val fragment: HomeSetupFleetReimbursementFragment,
    private val field: ProfileEditText,
    private val binding: ReimbursementBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validation runs only when the field loses focus.
        if (hasFocus) return
        fragment.viewModel.handleAction(
            event = CheckInputFieldsValid(
                validationField = when (field) {
                    binding.bicInput -> FleetActionSecondEvent

                    binding.ibanInput -> FleetActionFirstEvent

                    else -> FleetActionThirdEvent
                },
            ),
        )
    }
}
