/*
 * Validates a voucher code against the remote registration source and publishes the outcome as a
 * StateFlow of UI states that starts at Idle. handleUiEvent launches a coroutine for each event. A
 * submit reads the seller id, calls validateVoucher and, on success, merges the voucher and its
 * amount into the registration data before setting Dismiss. A cancel resets the state to Idle.
 */
package fi.melranex.refactor.registration.addvoucher

import app.domain.models.RegistrationData
import com.bumptech.glide.e_2
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import extensions.launch
import results.ExceptionResult
import results.SuccessResult
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SettingsRepositoryRef
import app.coroutines.BaseViewModel
import app.domain.models.VoucherData
import voucher.CancelVoucher
import payment.voucher.ErrorResult
import payment.voucher.SubmitVoucher
import voucher.VoucherState
import voucher.VoucherUiEvent
import voucher.VoucherUiState

class RegistrationAddVoucherViewModel(
        private val voucherRepository: SettingsRepositoryRef,
        private val settings: DeviceStateSource,
        private val lock: RegisterCallbackUseCase
) : BaseViewModel(0) {

    /**
     * Holds only the latest state, and a StateFlow skips values equal to the current one, so
     * setting Show twice in a row reaches collectors once.
     */
    private val voucherEvents = MutableStateFlow<VoucherUiState>(VoucherState.Idle)
    val eventFlow = voucherEvents.asStateFlow()

    /**
     * Only the first deviceState value is read; a blank sellerId returns without setting any
     * state.
     */
    private suspend fun submitVoucher(voucher: String) {
        // Nothing to submit without a seller id
        val sellerId = settings.deviceState.first().sellerId
            .takeUnless { it.isBlank() } ?: return

        // Requires the settings repository to be a RegistrationRepositoryImpl, since the cast
        // throws for any other type.
        val result = (voucherRepository.repository as RegistrationRepositoryImpl).remoteSource
            .validateVoucher(sellerId, voucher)

        // Only ExceptionResult and SuccessResult are matched, so any other result type sets Show.
        voucherEvents.value = when (result) {
            is ExceptionResult -> ErrorResult(e_2.p(result.exception))
            is SuccessResult<*> -> {
                // The voucher is put into the registration before Dismiss is published, so it is in
                // place when collectors react.
                val data = result.data as VoucherData
                // The update keeps a null registration as null, so the voucher is stored only when
                // registration data already exists.
                lock.registerCallback { it: RegistrationData? ->
                    it?.copy(voucher = data.voucher, voucherAmount = data.voucherAmount)
                }
                VoucherState.Dismiss
            }
            else -> VoucherState.Show
        }
    }

    fun handleUiEvent(event: VoucherUiEvent) {
        // Each event runs in its own coroutine, so two quick submits run independently and
        // whichever finishes last sets the state.
        launch {
            when (event) {
                is SubmitVoucher -> submitVoucher(event.voucher)
                // Cancelling only resets the state and makes no repository call.
                CancelVoucher -> voucherEvents.value = VoucherState.Idle
            }
        }
    }
}
