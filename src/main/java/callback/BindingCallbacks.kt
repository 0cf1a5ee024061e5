package callback

import android.view.View
import app.ui.helpers.ActionCallback

/** A binding that takes its views' clicks, told apart by the id that each listener carries. */
interface ClickCallback {
    fun onClick(sourceId: Int)
}

/** A binding that takes its views' action callbacks, told apart by the id that each listener carries. */
interface ActionListener {
    fun onAction(sourceId: Int)
}

/** A view's click listener that hands its [sourceId] to the binding. */
class ClickListener(private val listener: ClickCallback, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onClick(sourceId)
}

/** An action callback that hands its [sourceId] to the binding. */
class ActionListenerImpl(private val listener: ActionListener, private val sourceId: Int) : ActionCallback {
    override fun invoke() = listener.onAction(sourceId)
}
