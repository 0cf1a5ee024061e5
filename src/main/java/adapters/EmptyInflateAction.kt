/*
 * An inflate action that ignores its a_2 argument.
 */
package adapters

import M0.a_2

internal object EmptyInflateAction : (a_2) -> Unit {
    override fun invoke(p1: a_2) = Unit
}
