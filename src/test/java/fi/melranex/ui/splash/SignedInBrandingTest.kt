package fi.melranex.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.databinding.ImageCardBinding
import fi.melranex.features.alravia.PublicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.bindingIn
import standin.screenshot
import standin.signInFromStart
import standin.turnMainLooperUntil
import java.io.File

/**
 * Signed in from the start (jobs 1 and 6): her map's card banner greets her by name, and the splash of her next start
 * shows the seller's launch logo on its highlight colour, both from the stand-in's asset definition.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInBrandingTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun herMapGreetsHerAndHerSplashShowsTheSellersLogo() {
        val (main, host) = signInFromStart(clients)
        // She has no payment card: the banner that asks her to enter one shows, with her name.
        val banner = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!.reenterCardBanner
        turnMainLooperUntil { banner.executePendingBindings(); banner.rootLayout.isShown && banner.primaryText.text.toString() == "Hello, Ann" }
        screenshot(main, File("target/signed-in-map.png"))

        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val card = bindingIn(splash.window.decorView, ImageCardBinding::class.java)!!
        turnMainLooperUntil { card.imageView.drawable != null && (card.container.background as? ColorDrawable)?.color == Color.parseColor("#FFD600") }
        screenshot(splash, File("target/signed-in-splash.png"))
        assertEquals(0, clients.backend.served("GET /"))
    }
}
