package app.callback

import android.view.View
import androidx.databinding.adapters.TextViewBindingAdapter

/** A binding whose clear button empties its field; the id tells the button apart. */
interface BindingComponent {
    fun clearText(v: Int)
}

/** A binding that checks its field's text as it changes. */
interface ViewDataBindingHolder {
    fun onTextChanged(v: CharSequence?)
}

/** The clear button's click listener: hands its [sourceId] to the binding. */
class ClickListener(private val listener: BindingComponent, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = listener.clearText(sourceId)
}

/** The field's text watcher: hands each change to the binding. */
class FocusHelper(private val holder: ViewDataBindingHolder) : TextViewBindingAdapter.OnTextChanged {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = holder.onTextChanged(s)
}
