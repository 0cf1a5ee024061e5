package fi.melranex.features.sellernotifications

import app.coroutines.BaseViewModel
import app.nav.NavSettings
import app.notifications.NotificationPreferences
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.sellernotifications.domain.RetrieveZalbeTix
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ZalbeTixViewModel(
    private val retriever: RetrieveZalbeTix,
    private val preferences: NotificationPreferences,
    private val settings: NavSettings,
    private val attachable: NavigationViewModel,
) : BaseViewModel(0) {

    val state = state(null, started, retriever(), scope)

    override fun onCreate() {
        // Shows the attachable whenever a new seller notification arrives
        observe({ attachable.select() }, retriever().distinctUntilChanged())
    }

    fun checkNotifications() {
        launch {
            // When not logged in, this returns before retrieve() and advance(), so neither runs.
            if (!permitDataResult().service.isLoggedIn()) return@launch
            retriever.retrieve()
            advance()
        }
    }

    fun close() {
        launch {
            // Close emits true with the hint, while confirm emits false; in both, unselect runs
            // only after the emit.
            settings.closeAfterSuccessFlow().emitIt(kotlin.Pair(settings.getCloseHint(), true))
            attachable.unselect()
        }
    }

    fun confirm() {
        launch {
            // Stores the current time under the current charging type before the close signal goes
            // out.
            preferences.setTime(
                preferences.getChargingType(),
                System.currentTimeMillis(),
            )
            settings.closeAfterSuccessFlow().emitIt(
                kotlin.Pair(
                    settings.getCloseHint(),
                    false,
                ),
            )
            attachable.unselect()
        }
    }
}
