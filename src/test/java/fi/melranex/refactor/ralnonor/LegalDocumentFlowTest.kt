package fi.melranex.refactor.ralnonor

import androidx.recyclerview.widget.RecyclerView
import app.ralnonor.LegalDocumentViewHolder
import fi.melranex.R
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.sharedlogic.ApiVersion
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.ralnonor.LegalDocumentViewDocFragmentArgs
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.annToken
import standin.controllers
import standin.signInFromStart
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import standin.assertShownInWindow
import standin.shownDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import kotlinx.coroutines.flow.first
import org.robolectric.android.controller.ActivityController

/**
 * Job 35's forced part: while a required document is unaccepted, the main screen opens the legal documents each time it
 * comes back on top (MainActivity.onResume); as on Android, the documents it opened cover it until they close.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalDocumentFlowTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun idle() = repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Signs ann in from the app's start with two required documents unaccepted; hands on the main screen and the legal documents it opens. */
    private fun openForcedDocuments(): Pair<AppCompatActivity, ActivityController<LegalDocumentActivity>> {
        val (main, _) = signInFromStart(clients) {
            // The seller's new terms, which ann has not accepted yet.
            val token = annToken(clients)
            runTurningMainLooper {
                clients.client(ApiVersion.Version4, token).patch("/customers/info") {
                    setBody(buildJsonObject {
                        putJsonArray("ralnoNor") {
                            for ((id, type) in listOf(7 to "terms", 8 to "privacy")) addJsonObject {
                                put("id", id); put("type", type); put("link", "http://localhost/$type.pdf")
                                put("isMandatory", true); put("isAccepted", false); put("updatedAt", "2026-12-01")
                            }
                        }
                    })
                }
            }
        }
        val profile = GlobalContext.get().get<AccountInfoLogic>()
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.isNotEmpty() == true }
        val app = shadowOf(main.application)
        // The main screen that her sign-in brings back opens her two documents over it, once.
        turnMainLooperUntil { app.peekNextStartedActivity() != null }
        idle()
        val forced = generateSequence { app.nextStartedActivity }.toList()
        assertEquals(listOf(LegalDocumentActivity::class.java.name), forced.map { it.component?.className })
        val legalController = Robolectric.buildActivity(LegalDocumentActivity::class.java, forced.last()).setup()
        controllers.getValue(main).pause().stop()
        // She leaves the app and comes back: the documents, on top, come back; nothing opens them again.
        legalController.pause().stop().restart().resume()
        idle()
        assertNull(app.nextStartedActivity)
        return main to legalController
    }

    @Test
    fun anUnacceptedRequiredDocumentIsForcedAndOnceAcceptedTheAppGoesOn() {
        val (main, legalController) = openForcedDocuments()
        val app = shadowOf(main.application)
        val profile = GlobalContext.get().get<AccountInfoLogic>()
        val legal = legalController.get()
        fun list() = legal.requireViewById<RecyclerView>(R.id.items_list).also { turnMainLooperUntil { it.adapter?.itemCount == 2 && it.childCount == 2 } }
        fun row(position: Int) = (list().findViewHolderForAdapterPosition(position) as LegalDocumentViewHolder).binding
        list()
        screenshot(legal, File("target/readable/legal-document.png"))
        // Its close, and the document's back below, show a picture and say what they do (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(legal.window.decorView)
        // Each document's label stands beside its one box, which is empty; its button shows a picture and says that it opens the document.
        for (position in 0..1) row(position).run {
            includedCheckbox.run { standin.assertBeside(checkBox, label); assertEquals(android.view.View.INVISIBLE, animation.visibility) }
            assertTrue(button.drawable != null && button.contentDescription == legal.getString(R.string.legal_document_open))
        }
        assertEquals(R.drawable.permission_checkbox_unticked, shadowOf(row(0).includedCheckbox.checkBox.buttonDrawable!!.current).createdFromResId)
        // Her tap on the second one's button opens that document; back, she is on the list again.
        val second = (list().adapter as app.ralnonor.RalnoNorListAdapter).currentList[1].legalDocumentUrl
        row(1).button.performClick()
        val host = legal.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? LegalDocumentViewDocFragment)?.view != null }
        assertEquals(second, LegalDocumentViewDocFragmentArgs.fromBundle(host.childFragmentManager.primaryNavigationFragment!!.requireArguments()).pdfUrl)
        standin.assertButtonsSayWhatTheyDo(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        screenshot(legal, File("target/readable/legal-document-view.png"))
        legal.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is LegalDocumentContainerFragment }
        val list = list()
        listOf(R.string.legal_document_container_title, R.string.confirm)
            .forEach { assertShownInWindow(standin.shownText(legal.window.decorView, legal.getString(it))) }
        val confirm = legal.requireViewById<android.view.View>(R.id.confirm_button)
        assertFalse(confirm.isEnabled)
        for (row in 0..1) (list.findViewHolderForAdapterPosition(row) as LegalDocumentViewHolder).binding.includedCheckbox.checkBox.performClick()
        turnMainLooperUntil { confirm.isEnabled }
        // A ticked box shows its tick.
        screenshot(legal, File("target/readable/legal-document-ticked.png"))
        assertEquals(R.drawable.permission_checkbox_ticked, shadowOf(row(0).includedCheckbox.checkBox.buttonDrawable!!.current).createdFromResId)
        confirm.performClick()
        turnMainLooperUntil { legal.isFinishing }
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.all { it.isAccepted } == true }

        // Once they are accepted, the main screen comes back and opens nothing.
        controllers.getValue(main).restart().resume()
        idle()
        assertNull(app.nextStartedActivity)
    }

    /** Issue 76.1: her tap on the close asks whether to sign out, and its confirm signs her out and closes the documents. */
    @Test
    fun closingTheDocumentsAsksWhetherToSignOutAndItsConfirmSignsHerOut() {
        val legal = openForcedDocuments().second.get()
        val logouts = clients.backend.served("POST /logout")
        legal.requireViewById<View>(R.id.close_button).performClick()
        val warning = shownDialog(legal, legal.getString(R.string.legal_document_log_out_warning_header))
        screenshot(legal, warning.requireDialog(), File("target/readable/legal-document-sign-out-warning.png"))
        assertEquals(logouts, clients.backend.served("POST /logout"))
        warning.binding.positiveButton.performClick()
        turnMainLooperUntil { legal.isFinishing }
        assertEquals(logouts + 1, clients.backend.served("POST /logout"))
        assertFalse(runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() })
    }
}
