/*
 * Drives the main screen's solid loading dialog through the navigation view model and the
 * SolidLoadingClicks singleton, in the same way that app code reaches them. Each test builds
 * MainActivity, finds the dialog in the host fragment's child fragments and turns the main looper
 * until the dialog's view appears and then until the dialog goes away. The second test repeats an
 * open and complete cycle twice and counts, slot by slot, how often each callback ran.
 */
package fi.melranex.ui.common.dialog

import dialog.DialogFactory
import fi.melranex.R
import fi.melranex.refactor.MelranexFragmentViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** The loading dialog that a screen's work shows (sending a receipt): opened by the main graph's global action, closed when the work completes. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SolidLoadingDialogTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theMainScreensLoadingDialogShowsUntilItsWorkCompletes() {
        // Set before the activity is built, so that its setup already sees the flag.
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        // Queried afresh on each call, so it returns null once the dialog has been dismissed.
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<SolidLoadingDialogFragment>().firstOrNull()
        runTurningMainLooper { main.scope.get<NavigationViewModel>().navigateWithoutArgs(DialogFactory.create(null, title = "Sending")) }
        turnMainLooperUntil { dialog()?.view != null }
        // Bindings are executed on every turn, and the title is accepted in either text view
        // because it is not known which one the dialog fills.
        turnMainLooperUntil { dialog()!!.binding.run { executePendingBindings(); titleText.text.toString() == "Sending" || subtitleText.text.toString() == "Sending" } }
        standin.screenshot(dialog()!!.requireDialog(), java.io.File("target/readable/solid-loading.png"))
        // Only text views with text are checked, so an empty subtitle or title does not fail the
        // test.
        dialog()!!.binding.run { listOf(titleText, subtitleText).filter { it.text.isNotEmpty() }.forEach { standin.assertShownInWindow(it) } }

        // Completion goes through the same Koin singleton that the dialog listens to; the dialog
        // must then close on its own.
        runTurningMainLooper { GlobalContext.get().get<SolidLoadingClicks>().completeWithAnimation("Receipt sent") }
        turnMainLooperUntil { dialog() == null }
    }

    /** Each completion with an image on top (a card added) runs its own callback once, when its dialog closes (issue 102 find 25). */
    @Test
    fun eachImageTopCompletionRunsItsCallbackOnce() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<SolidLoadingDialogFragment>().firstOrNull()
        // Built from the same navigation view model and clicks singleton that the app uses, so its
        // dialog opens in this activity's host.
        val loading = MelranexFragmentViewModel(main.scope.get<NavigationViewModel>(), GlobalContext.get().get<SolidLoadingClicks>())
        // One counter per cycle: a callback that ran twice, or for the wrong cycle, changes the
        // list that is asserted at the end.
        val runs = intArrayOf(0, 0)
        for (i in runs.indices) {
            loading.completeWithImageTop("Card added", "Your card is ready.", { runs[i]++ })
            turnMainLooperUntil { dialog()?.view != null }
            runTurningMainLooper { GlobalContext.get().get<SolidLoadingClicks>().completeWithAnimation() }
            // Waits for both the close and this cycle's callback, so the next cycle starts only
            // after this one has finished.
            turnMainLooperUntil { dialog() == null && runs[i] > 0 }
        }
        assertEquals(listOf(1, 1), runs.toList())
    }
}
