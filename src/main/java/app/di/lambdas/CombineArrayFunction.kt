package app.di.lambdas

import kotlinx.coroutines.flow.Flow

/** The array factory that FlowAdapter's combining kinds hand to combine: one empty slot per flow. */
class CombineArrayFunction(private val flows: Array<Flow<*>>, private val mode: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
