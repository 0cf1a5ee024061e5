/*
 * Builds a CoroutineFlowDelegate from the RetrieveUser and RequestUpdateProfile values that
 * scope.b returns, casting each from Any? to its type. The DefinitionParameters argument is not
 * used.
 */
package fi.melranex.di.koin

import fi.melranex.logic.CoroutineFlowDelegate
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import org.koin.core.scope.Scope
import definition.DefinitionParameters

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class CoroutineFlowDelegateFactory : Function2<Scope, DefinitionParameters, CoroutineFlowDelegate> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoroutineFlowDelegate {
        val retrieveUser: Any? = scope.b(null, RetrieveUser::class, null)
        val requestUpdateProfile: Any? = scope.b(null, RequestUpdateProfile::class, null)
        // A null or mistyped value makes its cast throw before the constructor is called.
        return CoroutineFlowDelegate( retrieveUser as RetrieveUser, requestUpdateProfile as RequestUpdateProfile)
    }
}
