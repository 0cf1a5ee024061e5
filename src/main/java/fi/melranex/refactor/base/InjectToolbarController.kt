/*
 * Supplies a ToolbarController from Koin through the owner each time it is called.
 */
package fi.melranex.refactor.base

import android.content.ComponentCallbacks
import app.listeners2.ToolbarController
import org.koin.android.ext.android.get

class InjectToolbarController(private val owner: ComponentCallbacks) : () -> ToolbarController by {

    owner.get<ToolbarController>()
}
