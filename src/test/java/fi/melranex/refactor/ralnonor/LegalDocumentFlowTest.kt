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

/** Job 35's forced part: while a required document is unaccepted, the main screen opens the legal documents. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalDocumentFlowTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun anUnacceptedRequiredDocumentIsForcedAndOnceAcceptedTheAppGoesOn() {
        val (main, _) = signInFromStart(clients) {
            // The seller's new terms, which ann has not accepted yet.
            val token = annToken(clients)
            runTurningMainLooper {
                clients.client(ApiVersion.Version4, token).patch("/customers/info") {
                    setBody(buildJsonObject {
                        putJsonArray("ralnoNor") {
                            addJsonObject {
                                put("id", 7); put("type", "terms"); put("link", "http://localhost/terms.pdf")
                                put("isMandatory", true); put("isAccepted", false); put("updatedAt", "2026-12-01")
                            }
                        }
                    })
                }
            }
        }
        val profile = GlobalContext.get().get<AccountInfoLogic>()
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.isNotEmpty() == true }
        // Each return to the main screen checks the agreements again: she leaves the app and comes back.
        controllers.getValue(main).pause().resume()
        val app = shadowOf(main.application)
        // Each return since her profile came opened it.
        turnMainLooperUntil { app.peekNextStartedActivity() != null }
        val forced = generateSequence { app.nextStartedActivity }.toList()
        assertEquals(setOf(LegalDocumentActivity::class.java.name), forced.map { it.component?.className }.toSet())

        val legal = Robolectric.buildActivity(LegalDocumentActivity::class.java, forced.last()).setup().get()
        val list = legal.requireViewById<RecyclerView>(R.id.items_list)
        turnMainLooperUntil { list.childCount == 1 }
        screenshot(legal, File("target/readable/legal-document.png"))
        listOf(R.string.legal_document_container_title, R.string.confirm)
            .forEach { assertShownInWindow(standin.shownText(legal.window.decorView, legal.getString(it))) }
        val confirm = legal.requireViewById<android.view.View>(R.id.confirm_button)
        assertFalse(confirm.isEnabled)
        (list.findViewHolderForAdapterPosition(0) as LegalDocumentViewHolder).binding.includedCheckbox.checkBox.performClick()
        turnMainLooperUntil { confirm.isEnabled }
        confirm.performClick()
        turnMainLooperUntil { legal.isFinishing }
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.single()?.isAccepted == true }

        controllers.getValue(main).pause().resume()
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(app.nextStartedActivity)
    }
}
