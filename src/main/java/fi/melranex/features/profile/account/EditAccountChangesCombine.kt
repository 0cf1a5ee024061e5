package fi.melranex.features.profile.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowAdapter's transform for EditAccountViewModel's combine over its fields' texts (the class the compiler makes
 * for that combine can't be named from Java): whether any field differs from its initial value.
 */
class EditAccountChangesCombine(private val viewModel: EditAccountViewModel, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) =
        collector.emit(viewModel.userData.values.any { it.text.value != it.initial })
}
