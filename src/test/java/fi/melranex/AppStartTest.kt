package fi.melranex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMainBinding
import androidx.navigation.fragment.NavHostFragment
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.features.profile.receipts.container.ReceiptsHostFragment
import fi.melranex.features.qr.ScanCodeFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import fi.melranex.features.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInClients
import standin.openedStationPage
import standin.turnMainLooperUntil
import standin.tapHubRow
import standin.runFromStart
import java.time.Duration

/**
 * The start (README): `mvn -B test -Dtest=AppStartTest`. It runs the stand-in backend (stubs/) on
 * localhost and points the app's host setting at it; Robolectric creates the Application that the
 * manifest names; this opens the manifest's launcher activity, then each activity that the one before
 * starts, writes a PNG of every screen it reaches to target/start/ and prints their names.
 * The start ends on MainActivity's map tab, with the tabs' bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Each test's app starts when its StandInClients asks for it, once the disk store that an earlier test left is dropped.
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Test
    fun startReachesTheMapTab() {
        val standIn = StandInClients()
        try {
            val main = runFromStart() as MainActivity
            val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
            val tab = host.childFragmentManager.primaryNavigationFragment
            assertTrue(tab is PublicFragment)
            // Under the map, the bottom navigation that opens the other tabs.
            assertNotNull(bottomNavigation(tab!!.requireView())!!.menu.findItem(R.id.private_feature_default_item))
        } finally {
            standIn.close()
        }
    }

    @Test
    fun profileTabOpensAndItsRowsNavigate() {
        val standIn = StandInClients()
        try {
            val main = runFromStart() as MainActivity
            val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
            bottomNavigation(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.selectedItemId = R.id.profileFragment
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // The profile tab: the toolbar row above the hub, whose settings row opens the settings screen.
            val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
            // The bottom navigation highlights the tab shown (issue 56.3).
            assertEquals(R.id.profileFragment, bottomNavigation(profile.requireView())!!.selectedItemId)
            val hub = DataBindingUtil.findBinding<ProfileMainBinding>((profile.requireView() as ViewGroup).getChildAt(1))!!
            hub.executePendingBindings()
            hub.statusLayout.root.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SettingsFragment)
            // Back on the hub, its charge-history row opens the charge history, whose list the app's Koin builds.
            NavHostFragment.findNavController(host).popBackStack()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tapHubRow(host) { it.actionsLayout }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(host.childFragmentManager.primaryNavigationFragment is ProfileAccountHistoryFragment)
            // Receipts, then her back key: the hub, with the Profile tab highlighted (issue 61.1).
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tapHubRow(host) { it.chipsLayout }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(host.childFragmentManager.primaryNavigationFragment is ReceiptsHostFragment)
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            standin.screenshot(main, java.io.File("target/readable/hub-after-receipts-back.png"))
            assertEquals(R.id.profileFragment, bottomNavigation((host.childFragmentManager.primaryNavigationFragment as ProfileFragment).requireView())!!.selectedItemId)
        } finally {
            standIn.close()
        }
    }

    @Test
    fun shortcutsOpenTheScannerAndTheSearch() {
        val standIn = StandInClients()
        try {
            // Before the app has started, MainActivity hands the shortcut's action to the launcher, which hands it back.
            LauncherActivity.startRequested = false
            val shortcut = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .setAction("fi.melranex.ui.main.MainActivity.ScanToCharge")
            val main = runFromStart(shortcut)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(firstFragment(main).childFragmentManager.primaryNavigationFragment is ScanCodeFragment)
            // With no camera permission yet, the scanner says so above its Open settings (the camera view hid it).
            val scanner = firstFragment(main).childFragmentManager.primaryNavigationFragment!!.requireView()
            standin.screenshot(main!!, java.io.File("target/readable/scanner.png"))
            val message = standin.shownText(scanner, main.getString(fi.melranex.R.string.camera_permission_needed))!!
            assertTrue(message.getGlobalVisibleRect(android.graphics.Rect()))
            // Once started, MainActivity takes the shortcut's action itself: the Search shortcut opens the search
            // screen for its result (request 4), which the map takes.
            val search = Robolectric.buildActivity(MainActivity::class.java, Intent(shortcut).setAction("fi.melranex.ui.main.MainActivity.Search")).setup().get()
            val started = shadowOf(search).nextStartedActivityForResult
            assertEquals(SearchActivity::class.java.name, started.intent.component!!.className)
            assertEquals(4, started.requestCode)
            // She looks for Harbour and picks Harbour Square: its page shows its EVSEs' ids and statuses from the stand-in.
            val picker = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
            picker.binding.queryInput.setText("Harbour")
            val rows = { picker.binding.resultsList.let { list -> (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<app.databinding.SearchResultEntryBinding>(list.getChildAt(it)) } } }
            turnMainLooperUntil { rows().any { it.titleText.text.toString() == "Harbour Square" } }
            rows().first { it.titleText.text.toString() == "Harbour Square" }.sectionLayout.performClick()
            turnMainLooperUntil { picker.isFinishing }
            shadowOf(search).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
            val page = openedStationPage(firstFragment(search))
            turnMainLooperUntil { standin.shownText(page.requireView(), "FI*MEL*E1011") != null }
            val evse = standin.shownText(page.requireView(), "FI*MEL*E1011")!!
            page.binding.appBarLayout.setExpanded(false, false)
            page.binding.scrollContainer.scrollTo(0, android.graphics.Rect().also { evse.getDrawingRect(it); page.binding.scrollContainer.offsetDescendantRectToMyCoords(evse, it) }.top - page.binding.scrollContainer.paddingTop - 40)
            turnMainLooperUntil { !search.window.decorView.isLayoutRequested }
            standin.screenshot(search, java.io.File("target/readable/search-shortcut-station.png"))
            assertNotNull(standin.shownText(page.requireView(), "Available"))
        } finally {
            standIn.close()
        }
    }

    @Test
    fun aStationLinkOpensItsPageAndALaterStartTheMap() {
        // The deep link: the launcher that a station link opens hands on to that station's page; a later plain start
        // of the launcher in the same process opens the map tab, not that station again.
        val standIn = StandInClients()
        try {
            openedStationPage(firstFragment(runFromStart(Intent(Intent.ACTION_VIEW, Uri.parse("melranex://station/103?provider=partner")))))
            val host = firstFragment(runFromStart())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(host.childFragmentManager.primaryNavigationFragment is PublicFragment)
        } finally {
            standIn.close()
        }
    }
}

private fun firstFragment(main: Activity?) = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.first_fragment)!!

private fun bottomNavigation(view: View): BottomNavigationView? = view as? BottomNavigationView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bottomNavigation(group.getChildAt(it)) } }

/** The start signed in, in a JVM of its own: the app's work for her account goes on with the process-wide store after the test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInStartTest {

    @Test
    fun signedInStartReachesTheMapTabAndHerProfile() {
        val standIn = StandInClients()
        try {
            standIn.signedInAuth(standIn.store)
            val host = (runFromStart() as MainActivity).supportFragmentManager.findFragmentById(R.id.first_fragment)!!
            assertTrue(host.childFragmentManager.primaryNavigationFragment is PublicFragment)
            // The app's own clients carry her stored token: the profile tab shows her account from the backend.
            bottomNavigation(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.selectedItemId = R.id.profileFragment
            turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            val hub = DataBindingUtil.findBinding<ProfileMainBinding>(
                (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
            turnMainLooperUntil { hub.executePendingBindings(); hub.emailText.text.toString() == "ann@example.com" }
        } finally {
            standIn.close()
        }
    }
}
