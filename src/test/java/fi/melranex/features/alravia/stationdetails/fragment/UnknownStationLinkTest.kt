package fi.melranex.features.alravia.stationdetails.fragment

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.ui.common.dialog.SolidLoadingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.opened
import standin.openLink
import standin.signInFromStart
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 8 from a link that names no station the backend knows: signed in through the login form, she opens a `station`
 * link to station 999; the page that opened while it loaded closes and the link's error shows, with the backend's status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnknownStationLinkTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aLinkToAnUnknownStationShowsItsError() {
        val (main, _) = signInFromStart(clients)
        openLink(main, Uri.parse("melranex://station/999"))
        val title = main.getString(R.string.deeplink_loading_error_header)
        val shown = {
            opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().mapNotNull { dialog ->
                dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }?.apply { executePendingBindings() }
            }.firstOrNull { it.titleText.text.toString() == title }
        }
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { shown() != null }
        // The error dialog's own window, as it shows over the map.
        val window = shown()!!.root.rootView
        standin.screenshot(window, File("target/unknown-station-link.png"))
        assertEquals(main.getString(R.string.deeplink_loading_error).format(404), shown()!!.messageText.text.toString())
        // The page that opened while it loaded has closed, and so has its loading dialog.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PublicFragment)
        assertTrue(opened(main.supportFragmentManager).none { it is SolidLoadingDialogFragment })
    }
}
