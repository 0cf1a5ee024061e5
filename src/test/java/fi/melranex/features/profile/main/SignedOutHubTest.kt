package fi.melranex.features.profile.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.ProfileMainBinding
import fi.melranex.refactor.authentication.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.openProfileHub
import standin.turnMainLooperUntil
import java.io.File

/** Job 29 signed out: the hub's sign-in section reads "Sign in", is a finger's height, and its tap opens the sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedOutHubTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theSignInSectionShowsAndOpensTheSignIn() {
        val (main, host) = openProfileHub()
        val hub = DataBindingUtil.findBinding<ProfileMainBinding>((host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
        turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown && hub.switchView.root.height > 0 }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/shots").apply { mkdirs() }.resolve("signed-out-hub.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("Sign in", hub.switchView.text.text.toString())
        assertTrue(hub.switchView.root.height >= 48 * main.resources.displayMetrics.density)
        hub.switchView.root.performClick()
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
