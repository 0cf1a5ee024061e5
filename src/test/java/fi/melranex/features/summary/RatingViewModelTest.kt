package fi.melranex.features.summary

import dialog.DialogFactory
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.common.dialog.SolidLoadingDialogFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import storage.KeyValueStore

/** The rating screen's view model, on top of the main screen's navigation: with its default settings (enabled, counter low) the screen stays; once the dialog is turned off it closes. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theRatingScreenStaysWhileEnabledAndClosesWhenTurnedOff() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        fun top() = host.childFragmentManager.fragments.filterIsInstance<SolidLoadingDialogFragment>().firstOrNull()
        val navigation = main.scope.get<NavigationViewModel>()
        // A screen on top of the main one stands for the rating screen that the view model closes.
        runTurningMainLooper { navigation.navigateWithoutArgs(DialogFactory.create(null, title = "Rate us")) }
        turnMainLooperUntil { top()?.view != null }
        val store = GlobalContext.get().get<KeyValueStore>()
        RatingViewModel(store, navigation).onCreate()
        turnMainLooperFor(2_000)
        assertNotNull(top())

        runTurningMainLooper { store.put("ratingDialogEnabled", false) }
        turnMainLooperUntil { top() == null }
    }
}
