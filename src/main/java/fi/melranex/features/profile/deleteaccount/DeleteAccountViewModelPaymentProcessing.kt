/*
 * Picks a progress state from payment flags. The first matching rule wins, and every result other
 * than NONE needs needsPaymentMethod.
 */
package fi.melranex.features.profile.deleteaccount

internal fun paymentProcessing(
    needsPaymentMethod: Boolean,
    canCharge: Boolean,
    inDebt: Boolean,
    isChargeMethodValidOrNull: Boolean,
): DeleteAccountViewModel.ProgressState =
    when {
        // For example, needsPaymentMethod=true, canCharge=false, inDebt=true gives FAILURE, while
        // needsPaymentMethod=false always gives NONE.
        needsPaymentMethod && canCharge -> DeleteAccountViewModel.ProgressState.LOADING
        needsPaymentMethod && inDebt -> DeleteAccountViewModel.ProgressState.FAILURE
        needsPaymentMethod && isChargeMethodValidOrNull -> DeleteAccountViewModel.ProgressState.SUCCESS
        else -> DeleteAccountViewModel.ProgressState.NONE
    }
