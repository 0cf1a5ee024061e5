package fi.melranex.core.navigation

import androidx.navigation.NavDirections
import app.nav2.NavOperation
import disposables.EventBus
import flows.FlowSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The navigation requests of a screen that hosts its own nav graph: [navDirections] is what the
 * screen's nav host follows, for the steps that [owner] leads.
 */
class NavHolderDelegate(val owner: Any?) {
    @JvmField val navDirections: FlowSource<NavDirections> = FlowSource(MutableSharedFlow(extraBufferCapacity = 1))

    /** Hands [operations] to the owner's event bus, where the view model that leads the steps takes them. */
    @Suppress("UNCHECKED_CAST")
    fun navigate(operations: Array<out NavOperation>) {
        (owner as? EventBus<Any>)?.post(operations)
    }
}
