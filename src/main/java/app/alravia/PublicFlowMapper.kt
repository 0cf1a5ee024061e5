/*
 * Wraps a downstream collector and transforms each value before passing it on, with the
 * transformation chosen by mode.
 */
package app.alravia

import fi.melranex.features.alravia.PublicFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector
import ralnonor.UserDataResponse

internal class PublicFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: PublicFragmentViewModel,
    private val mode: Int,
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 expects user data, triggers the postpaid banner check, then emits the entries
            // that need acceptance and are not dismissed, or null when there is no data.
            0 -> {
                val userData = value as UserDataResponse?
                viewModel.checkMigrationToPostpaidBanner()

                collector.emit(
                    userData?.ralnoNor?.filter { it.needsAcceptance && !it.isDismissed },
                )
            }
            else -> collector.emit((value as Boolean) && !viewModel.payment.isPaymentAvailable())
        }
    }
}
