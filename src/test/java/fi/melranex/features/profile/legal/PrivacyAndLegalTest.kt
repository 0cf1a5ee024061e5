package fi.melranex.features.profile.legal

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LegalPermissionBinding
import app.databinding.PrivacyAndAboutBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.herApi
import standin.openHubFromStart
import standin.tapHubRow
import standin.runFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/** Job 35, from the app's start: the hub's privacy row, privacy and legal's consents row, and her analytics and marketing consents changed there are saved on her account. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAndLegalTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theConsentsChangedInPrivacyAndLegalAreSaved() {
        // Signed in through the login form, she opens her Profile tab's privacy row.
        val (main, host) = openHubFromStart(clients)
        val consents = openConsents(main, host, "privacy-and-legal")
        turnMainLooperUntil { consents.executePendingBindings(); consents.firstLink.root.isShown && consents.firstLink.enabled != null }
        // Each box with its title and description.
        standin.assertReadable(main, "privacy-consents", consents.firstLink.root, consents.secondLink.root, consents.titleText,
            consents.bodyText, consents.dateText, consents.versionText)
        val api = clients.herApi()
        val ticked = consents.firstLink.enabled != true
        consents.firstLink.root.performClick()
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.analyticsEnabled } == ticked }
        // Her marketing consent ticked there is saved.
        turnMainLooperUntil { consents.executePendingBindings(); consents.secondLink.enabled == false }
        consents.secondLink.root.performClick()
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.enabled } == true }
        // Her ticked marketing box shows one box with its tick, no animation beside it.
        turnMainLooperUntil { consents.executePendingBindings(); consents.secondLink.checkBox.isChecked && !consents.secondLink.animation.isShown }
        standin.assertReadable(main, "privacy-consents-ticked", consents.secondLink.label)
        assertEquals(R.drawable.permission_checkbox_ticked, org.robolectric.Shadows.shadowOf(consents.secondLink.checkBox.buttonDrawable!!.current).createdFromResId)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun signedOutTheConsentsOpenWithTheMarketingBoxHidden() {
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        val main = runFromStart() as AppCompatActivity
        main.requireViewById<View>(R.id.profileFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val consents = openConsents(main, host, "privacy-and-legal-signed-out")
        turnMainLooperUntil { consents.executePendingBindings(); consents.firstLink.root.isShown }
        turnMainLooperFor(1_000)
        standin.assertReadable(main, "privacy-consents-signed-out", consents.firstLink.root)
        assertFalse(consents.secondLink.root.isShown)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Job 35: signed in, each document row of privacy and legal, tapped on its words, opens the page that they name, served by the stand-in (issue 97.6, 97.9). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun eachDocumentRowOpensThePageItsWordsName() {
        val (main, host) = openHubFromStart(clients)
        val privacy = openPrivacyAndLegal(main, host, "privacy-and-legal-documents")
        val rows = listOf(Triple(privacy.secondaryButton, "terms", "terms of use"),
            Triple(privacy.quaternaryButton, "privacy", "privacy policy"), Triple(privacy.tertiaryButton, "imprint", "imprint"))
        for ((row, page, words) in rows) {
            // Its words name its page, and no other row's.
            turnMainLooperUntil { privacy.executePendingBindings(); row.subtitleView.isShown }
            val said = "${row.titleView.text} ${row.subtitleView.text}"
            assertEquals(listOf(words), rows.map { it.third }.filter { said.contains(it, ignoreCase = true) })
            standin.tapAsShown(row.subtitleView)
            var opened: android.content.Intent? = null
            turnMainLooperUntil {
                opened = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_VIEW }
                opened != null
            }
            assertEquals("/help/$page", opened!!.data!!.path)
            assertTrue(java.net.URL(opened!!.dataString).readText().contains(page))
        }
    }

    /** Taps the hub's privacy row; hands on privacy and legal once it shows, its consents row naming what it opens. */
    private fun openPrivacyAndLegal(main: AppCompatActivity, host: Fragment, shot: String): PrivacyAndAboutBinding {
        tapHubRow(host) { it.rowLayout }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PrivacyAndLegalFragment)?.view != null }
        val privacy = bindingIn(host.childFragmentManager.primaryNavigationFragment!!.requireView(), PrivacyAndAboutBinding::class.java)!!
        privacy.executePendingBindings()
        standin.assertReadable(main, shot, privacy.primaryButton.subtitleView)
        assertTrue(privacy.primaryButton.subtitleView.text.contains("consents"))
        return privacy
    }

    /** Opens privacy and legal, then taps its consents row on its words; hands on the consents once shown. */
    private fun openConsents(main: AppCompatActivity, host: Fragment, shot: String): LegalPermissionBinding {
        standin.tapAsShown(openPrivacyAndLegal(main, host, shot).primaryButton.subtitleView)
        var consents: LegalPermissionBinding? = null
        turnMainLooperUntil {
            consents = host.childFragmentManager.primaryNavigationFragment?.view?.let { bindingIn(it, LegalPermissionBinding::class.java) }
            consents != null
        }
        return consents!!
    }

    private fun <T : ViewDataBinding> bindingIn(view: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { type.isInstance(it) }?.let(type::cast)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingIn(group.getChildAt(it), type) } }
}
