package app.listener

import android.view.View

/** A binding that handles its views' clicks by their source id. */
interface BindingComponent {
    fun onClick(sourceId: Int)
}

/** A bound view's click listener: hands its [sourceId] to the binding. */
class ClickListener(private val listener: BindingComponent, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onClick(sourceId)
}
