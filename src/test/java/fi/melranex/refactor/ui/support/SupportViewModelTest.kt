package fi.melranex.refactor.ui.support

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMainBinding
import fi.melranex.features.profile.main.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openProfileHub
import standin.turnMainLooperUntil

/** Job 36: signed in, the profile hub's help button opens the seller's FAQ page from the stand-in's asset definition. */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubsHelpOpensTheSellersFaqPage() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        val (main, host) = openProfileHub()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
            .toolbarBar.actionButton.performClick()
        var page: Intent? = null
        turnMainLooperUntil { page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", page!!.dataString)
    }
}
