/*
 * Suspending function object that builds an AuthenticatedState from two nullable strings, passing
 * them in order.
 */
package fi.melranex.sharedlogic.feature.support

import supporttype.AuthenticatedState

internal class AuthenticatedStateLambda() : suspend (String?, String?) -> AuthenticatedState {
    override suspend operator fun invoke(first: String?, second: String?): AuthenticatedState {
        return AuthenticatedState(first, second)
    }
}
