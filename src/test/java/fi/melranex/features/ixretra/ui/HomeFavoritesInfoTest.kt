/*
 * Opens the Home tab from a fresh start, waits for the favourites link to show and clicks it. The
 * test passes once any HomeFavoritesInfoBottomSheet among the tab's opened fragments has a view,
 * with no other assertion.
 */
package fi.melranex.features.ixretra.ui

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openHomeTabFromStart
import standin.opened
import standin.shown
import standin.turnMainLooperUntil

/** Job 17, from the app's start: the Home tab's how-to-add-favourites link opens the favourites info sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeFavoritesInfoTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHomeTabsFavouritesLinkOpensItsInfoSheet() {
        val (_, tabs) = openHomeTabFromStart(clients)
        val link = shown<PrivateFragment>(tabs).bindingHolder.get().valueThree
        turnMainLooperUntil { link.isShown }
        link.performClick()
        // Requiring a view skips a sheet that is registered but not shown.
        turnMainLooperUntil { opened(tabs).any { it is HomeFavoritesInfoBottomSheet && it.view != null } }
    }
}
