package fi.melranex.core.navigation

import androidx.navigation.NavDirections
import app.nav2.NavOperation
import flows.FlowSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The navigation requests of a screen that hosts its own nav graph: [navDirections] is what the
 * screen's nav host follows, for the steps that [owner] leads.
 */
class NavHolderDelegate(val owner: Any?) {
    @JvmField val navDirections: FlowSource<NavDirections> = FlowSource(MutableSharedFlow(extraBufferCapacity = 1))

    private val operations = MutableSharedFlow<Array<out NavOperation>>(extraBufferCapacity = 1)

    /** The operations of [navigate], which the screen's nav host applies as it follows [navDirections]. */
    @JvmField val navOperations: FlowSource<Array<out NavOperation>> = FlowSource(operations)

    /** Hands [operations] to the screen's nav host (see [navOperations]). */
    fun navigate(operations: Array<out NavOperation>) {
        this.operations.tryEmit(operations)
    }
}
