/*
 * Emits true when any form field's current text differs from that field's stored email value. An
 * empty field map emits false.
 */
package fi.melranex.features.profile.account

import kotlinx.coroutines.flow.FlowCollector

class FormChangesCombiner(
    private val viewModel: EditAccountViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, values: Array<String>) {
        val hasChanges = viewModel.fieldsByInfo.values.any { it.email != it.textFlow.value }
        collector.emit(hasChanges)
    }
}
