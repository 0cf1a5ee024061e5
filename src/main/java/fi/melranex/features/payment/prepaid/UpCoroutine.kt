/*
 * Returns navigation to the start destination of the attached navigator.
 */
package fi.melranex.features.payment.prepaid

suspend fun upCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    viewModel.attachable.navigateToStart()
}
