/*
 * Adapts a suspending lambda into a FlowCollector that forwards each emitted value to it; equality
 * and hash follow the wrapped lambda.
 */
package app.di.lambdas

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FlowCollectorAdapter(private val function: suspend (Any?) -> Unit) : FlowCollector<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override suspend fun emit(value: Any?) = function(value)

    /**
     * Equal to any collector that is also a FunctionAdapter wrapping an equal function, not only
     * to instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
