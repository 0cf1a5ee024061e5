/*
 * Turns each voucher UI state into screen actions on the fragment. An error hides the loading
 * indicator and shows the message on the voucher field, and Show displays the loading indicator.
 * Dismiss hides the indicator after 200 ms and then navigates back.
 */
package fi.melranex.refactor.registration.addvoucher

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import payment.voucher.ErrorResult
import voucher.VoucherState
import voucher.VoucherUiState

class VoucherEventCollector(private val fragment: RegistrationAddVoucherFragment) : FlowCollector<VoucherUiState> {

    override suspend fun emit(value: VoucherUiState) {
        when (value) {
            is ErrorResult -> {
                fragment.loadingHost.dismiss()
                fragment.binding.edtVoucher.setError(value.error)
            }
            // Idle, the starting and cancelled state, leaves the screen unchanged.
            VoucherState.Idle -> Unit
            VoucherState.Dismiss -> fragment.loadingHost.dismiss(200.toDuration(DurationUnit.MILLISECONDS)) {
                fragment.requireActivity().onBackPressed()
            }
            VoucherState.Show -> fragment.loadingHost.show()
        }
    }
}
