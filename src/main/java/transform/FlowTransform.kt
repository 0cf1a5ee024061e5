package transform

import app.ui.helpers.InputChecks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** A derived flow by number; 24: whether the typed email is a valid address (the forgotten-password send button). */
class FlowTransform(private val source: Flow<String>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.map { InputChecks.isValidEmail(it) }.collect(collector)
}
