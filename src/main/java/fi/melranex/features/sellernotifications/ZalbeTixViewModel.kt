/*
 * Exposes the retriever's seller notifications as state that starts at null, reacts to each
 * changed non-null notification once created, and runs checkNotifications, close and confirm as
 * launched coroutines.
 */
package fi.melranex.features.sellernotifications

import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.sellernotifications.domain.RetrieveZalbeTix
import kotlinx.coroutines.flow.distinctUntilChanged
import viewmodel.launch

class ZalbeTixViewModel(
    internal val retriever: RetrieveZalbeTix,
    internal val preferences: RetrieveZalbeTix,
    internal val attachable: NavigationViewModel,
) : BaseViewModel(0) {

    val state = stateFlowOf(null, started(), retriever(), scope())

    /**
     * Equal repeats are dropped before nulls are skipped, so a null between two equal
     * notifications lets the second one through again.
     */
    override fun onCreate() {
        // Shows the attachable whenever a new seller notification arrives
        observe({ notification -> notification?.let { onCreateBody(it) } }, retriever().distinctUntilChanged())
    }

    fun checkNotifications() {
        launch { checkNotificationsBody() }
    }

    fun close() {
        launch { closeBody() }
    }

    fun confirm() {
        launch { confirmBody() }
    }
}
