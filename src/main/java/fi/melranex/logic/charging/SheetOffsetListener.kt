/*
 * Moves the layout feature's view by each sheet offset. It runs TranslateByHeightAction at once
 * when the view is laid out; otherwise it defers the action to a layout-change listener. The
 * shared listenerRef holds the listener from the previous call so that it can be removed.
 */
package fi.melranex.logic.charging

import android.view.View
import charging.ui.LayoutChangeListener
import charging.ui.TranslateByHeightAction
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import kotlin.jvm.internal.Ref
import ui.layout.LayoutFragment

class SheetOffsetListener(
    private val sheetState: LayoutFragment,
    private val listenerRef: Ref.ObjectRef<View.OnLayoutChangeListener?>
) {

    suspend operator fun invoke(offset: Float) {
        (sheetState.layoutFeatureListener.value as LayoutFeature).bindingUtils?.view?.let {
            TranslateByHeightAction(it, offset).run {
                if (it.isLaidOut) {
                    invoke()
                } else {
                    // Removing the earlier listener first means a stale offset can no longer be
                    // applied once layout happens.
                    it.removeOnLayoutChangeListener(listenerRef.element)
                    val listener = LayoutChangeListener(it, listenerRef, this)
                    listenerRef.element = listener
                    it.addOnLayoutChangeListener(listener)
                }
            }
        }
    }

}
