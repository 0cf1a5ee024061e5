/*
 * Copies a checkbox's checked state from OverviewBinding into the matching Boolean flow of its
 * view model by calling j on that flow. The value of which picks the checkbox and the flow.
 * Nothing is written when the view model or the flow is null.
 */
package app.databinding

import kotlinx.coroutines.flow.j

/**
 * Inverse binding listener of [OverviewBinding]: pushes the checked state of a checkbox
 * back into the matching view model flow.
 */
class CheckedFlowUpdater(val binding: OverviewBinding, val which: Int) : Y.e_2 {

    override fun a() {
        // 0 pairs firstCheckbox with marketingConsent, and every other value pairs secondCheckbox
        // with termsAccepted.
        when (which) {
            0 -> {
                val checked = binding.firstCheckbox.checked
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val marketingConsent = viewModel.marketingConsent
                    if (marketingConsent != null) {
                        (marketingConsent as kotlinx.coroutines.flow.t_2<Boolean>).j(checked)
                    }
                }
                return
            }
            else -> {
                val checked = binding.secondCheckbox.checked
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val termsAccepted = viewModel.termsAccepted
                    if (termsAccepted != null) {
                        (termsAccepted as kotlinx.coroutines.flow.t_2<Boolean>).j(checked)
                    }
                }
                return
            }
        }
    }

}
