/*
 * Builds a CoroutineFlowDelegate over the signed-in account client, calls setEnabled(true), and
 * then polls the user's data until its marketing consent reads enabled.
 */
package fi.melranex.logic

import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil

// The privacy screen's marketing toggle: setEnabled saves the consent on the user's profile.
@RunWith(RobolectricTestRunner::class)
class CoroutineFlowDelegateTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun setEnabledSavesTheMarketingConsent() {
        val api = clients.signedInApi()
        val account = clients.accounts()
        // The delegate and the profile update each get their own RetrieveUser over the same
        // account client.
        CoroutineFlowDelegate(RetrieveUser(account), RequestUpdateProfile(account, RetrieveUser(account))).setEnabled(true)
        // Each poll turns the main looper and makes a fresh getUserData call, so the save may
        // finish after setEnabled returns. A null consent counts as not yet saved.
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.enabled } == true }
    }
}
