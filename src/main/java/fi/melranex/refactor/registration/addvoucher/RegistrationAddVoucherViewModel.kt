package fi.melranex.refactor.registration.addvoucher

import callbacks.ClearRegistrationDeviceStateCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import results.EmptyResult
import results.ExceptionResult
import results.SuccessResult
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SettingsRepositoryRef
import app.coroutines.BaseViewModel
import voucher.CancelVoucher
import payment.voucher.ErrorResult
import payment.voucher.SubmitVoucher
import voucher.VoucherState
import voucher.VoucherUiState

class RegistrationAddVoucherViewModel(
        private val voucherRepository: SettingsRepositoryRef,
        private val settings: DeviceStateSource,
        private val lock: RegisterCallbackUseCase
) : BaseViewModel() {

    /**
     * StateFlow keeps only the latest state and skips a value equal to the current one.
     */
    private val events = MutableStateFlow<VoucherUiState>(VoucherState.Idle)
    val eventFlow = events.asStateFlow()

    /**
     * Only the first deviceState value is read; a blank customerId returns without setting any
     * state.
     */
    private suspend fun submitVoucher(voucher: String) {
        // Nothing to submit without a customer id
        val custId = settings.deviceState.first().customerId
            .takeUnless { it.isBlank() } ?: return

        // This cast throws ClassCastException unless repository is a RegistrationRepositoryImpl.
        val result = (voucherRepository.repository as RegistrationRepositoryImpl).dataSource
            .redeemVoucher(custId, voucher)

        events.value = when (result) {
            is ExceptionResult -> ErrorResult(e_2.p(result.exception))
            is EmptyResult -> VoucherState.Show
            is SuccessResult -> {
                // The callback is set before Dismiss is published, so it is in place when
                // collectors react.
                lock.setDialogDismissCallback(ClearRegistrationDeviceStateCallback(result, 10))
                VoucherState.Dismiss
            }
        }
    }

    fun handleUiEvent(event: c_2) {
        // Each event starts its own coroutine, so two quick submits are not serialized.
        launch {
            when (event) {
                is SubmitVoucher -> submitVoucher(event.voucher)
                CancelVoucher -> events.value = VoucherState.Idle
            }
        }
    }
}
