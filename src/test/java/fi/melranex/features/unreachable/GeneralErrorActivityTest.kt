package fi.melranex.features.unreachable

import android.text.Spanned
import android.text.style.ClickableSpan
import app.databinding.LottieCardBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil

/** Job 39, error screens: the general error activity, as the app's Koin builds it, shows the unreachable-URL screen, whose contact link opens the seller's help and whose button closes it. */
@RunWith(RobolectricTestRunner::class)
class GeneralErrorActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun unreachableUrlScreenOpensContact() {
        clients.signedInApi()
        clients.useSignedInClients()
        val activity = Robolectric.buildActivity(GeneralErrorActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.single() as GeneralErrorFragment
        val screen = host.childFragmentManager.fragments.single() as UnreachableUrlFragment
        val label = (screen.bindingHolder.requireBinding() as LottieCardBinding).label
        (label.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(label) }

        turnMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", shadowOf(activity).nextStartedActivity.dataString)

        (screen.bindingHolder.requireBinding() as LottieCardBinding).button.performClick()
        turnMainLooperUntil { activity.isFinishing }
    }
}
