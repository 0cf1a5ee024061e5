/*
 * A bind action that ignores its a_2 and value arguments.
 */
package adapters

import M0.a_2

internal object EmptyBindAction : (a_2, Any) -> Unit {
    override fun invoke(p1: a_2, p2: Any) = Unit

    val instance get() = this
}
