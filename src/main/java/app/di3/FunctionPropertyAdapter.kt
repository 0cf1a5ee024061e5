/*
 * Exposes a property reference as a one-argument key mapper whose invoke reads that property from
 * the argument it is given.
 */
package app.di3

import storage.KeyMapper
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference1Impl

class FunctionPropertyAdapter(function: PropertyReference1Impl) : KeyMapper<Any?, Any?>, FunctionAdapter {
    val function: Function1<Any?, Any?> = function

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This is equal only to another key mapper that is also a function adapter wrapping an equal
     * delegate; any other object, including null, gives false.
     */
    override fun equals(other: Any?): Boolean = (other as? KeyMapper<*, *>)?.let {
        (other as? FunctionAdapter)?.let { functionAdapter ->
            getFunctionDelegate() == functionAdapter.getFunctionDelegate()
        }
    } ?: false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun invoke(p1: Any?) = function.invoke(p1)
}
