package fi.melranex.logic

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import kotlinx.coroutines.flow.first
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import ralnonor.MarketingConsent

/**
 * All coroutine plumbing comes from one FlowsHandler made by the factory, so scope, sharing and
 * error behaviour are that handler's.
 */
class CoroutineFlowDelegate(@JvmField val accountRepository: RetrieveUser, private val consentRepository: RequestUpdateProfile) :
    CoroutineLauncher by createFlowsHandler() {

    /**
     * This is fire-and-forget: it returns before the profile update runs, so the caller gets no
     * completion or failure signal.
     */
    fun setEnabled(enabled: Boolean) {
        launchJob {
            // The consents' state hands back the value it read: an unchanged consent is not sent (signed out she has none).
            if ((accountRepository.observeUser().first()?.marketingConsent?.enabled ?: false) == enabled) return@launchJob
            consentRepository.updateProfile { it.copy(marketingConsent = (it.marketingConsent ?: MarketingConsent.EMPTY).copy(enabled = enabled)) }
        }
    }

}
