package ui.toolbar

import app.listeners2.ToolbarController

/** Shows the string [resId] as the toolbar's title, as [ToolbarController.showMessage] does. */
fun ToolbarController.showMessage(resId: Int) = ToolbarController.showMessage(this, resId)
