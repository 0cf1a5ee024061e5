package fi.melranex.features.unreachable

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.animation.AnimationUtils
import app.databinding.LottieCardBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import fi.melranex.R
import org.junit.Assert.assertTrue

/** Job 39, error screens: the general error activity, as the app's Koin builds it (no line of the app opens it, README), signed out shows the unreachable-URL screen, whose contact link opens the seller's help and whose button closes it with its transition. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeneralErrorActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun unreachableUrlScreenOpensContact() {
        val controller = Robolectric.buildActivity(GeneralErrorActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.fragments.single() as GeneralErrorFragment
        val screen = host.childFragmentManager.fragments.single() as UnreachableUrlFragment
        screenshot(activity, File("target/readable/error.png"))
        // Its button reads Close and stands under the message, not over it.
        val card = screen.bindingHolder.requireBinding() as LottieCardBinding
        assertEquals(activity.getString(R.string.close), card.button.text.toString())
        assertTrue(card.button.top >= card.label.bottom)
        val label = (screen.bindingHolder.requireBinding() as LottieCardBinding).label
        (label.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(label) }

        turnMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", shadowOf(activity).nextStartedActivity.dataString)

        (screen.bindingHolder.requireBinding() as LottieCardBinding).button.performClick()
        turnMainLooperUntil { activity.isFinishing }
        // Closing, it asks for its transition by number (anim 0x7f010034 and 0x7f010040, issue 14): both must load.
        controller.pause()
        shadowOf(activity).run { listOf(pendingTransitionEnterAnimationResourceId, pendingTransitionExitAnimationResourceId) }
            .forEach { assertNotNull(AnimationUtils.loadAnimation(activity, it)) }
    }
}
