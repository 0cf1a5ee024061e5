package fi.melranex.refactor.ralnonor

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ralnonor.LegalDocumentViewHolder
import fi.melranex.R
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
        clients.signedInAuth(clients.store)
        // The seller's new terms, which ann has not accepted yet.
        runTurningMainLooper {
            clients.authClient(ApiVersion.Version4).patch("/customers/info") {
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
        // The app's Koin clients have no host wiring yet (DefaultRequestConfigurator waits): these carry the stand-in's
        // host and ann's stored token, as the app's would.
        clients.useSignedInClients()
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = GlobalContext.get().get<AccountInfoLogic>()
        // The user's profile is kept while a screen follows it, as the main screen's tabs do.
        val following = MainScope().launch { profile.stateFlow.collect {} }
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.isNotEmpty() == true }
        // Each return to the main screen checks the agreements again.
        main.pause().resume()
        val app = shadowOf(main.get().application)
        lateinit var forced: Intent
        turnMainLooperUntil { app.nextStartedActivity?.also { forced = it } != null }
        assertEquals(LegalDocumentActivity::class.java.name, forced.component?.className)

        val legal = Robolectric.buildActivity(LegalDocumentActivity::class.java, forced).setup().get()
        val list = legal.requireViewById<RecyclerView>(R.id.items_list)
        turnMainLooperUntil { list.childCount == 1 }
        screenshot(legal, File("target/readable").apply { mkdirs() }.resolve("legal-document.png"))
        listOf(R.string.legal_document_container_title, R.string.confirm)
            .forEach { assertShownInWindow(standin.shownText(legal.window.decorView, legal.getString(it))) }
        val confirm = legal.requireViewById<android.view.View>(R.id.confirm_button)
        assertFalse(confirm.isEnabled)
        (list.findViewHolderForAdapterPosition(0) as LegalDocumentViewHolder).binding.includedCheckbox.checkBox.performClick()
        turnMainLooperUntil { confirm.isEnabled }
        confirm.performClick()
        turnMainLooperUntil { legal.isFinishing }
        turnMainLooperUntil { profile.stateFlow.value?.ralnoNor?.single()?.isAccepted == true }

        main.pause().resume()
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(app.nextStartedActivity)
        following.cancel()
    }
}
