package fi.melranex.features.ixretra.ui

import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import session.UserLogout
import standin.StandInClients
import standin.openHomeTabFromStart
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/** Job 18, from the app's start: signed out while her Home tab shows her home charger, the tab no longer shows the charger's frame (the frames follow the ui state too). */
@RunWith(RobolectricTestRunner::class)
class HomeTabSignOutTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun signingOutHidesTheHomeChargersFrame() {
        val (_, tabs) = openHomeTabFromStart(clients)
        val frame = shown<PrivateFragment>(tabs).bindingHolder.get().fragmentHomeFrameNormal
        turnMainLooperUntil { frame.isShown }

        runTurningMainLooper { GlobalContext.get().get<AuthRepository>().logout(UserLogout) }
        turnMainLooperUntil { !frame.isShown }
    }
}
