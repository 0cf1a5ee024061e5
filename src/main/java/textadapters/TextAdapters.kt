package textadapters

import Bindings.TextChangeListener
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** Text binding adapters that the Kotlin bindings call, handing on to TextViewBindingAdapter. */
object TextAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Runs [listener] after each change of the view's text. */
    @JvmStatic
    fun setTextWatcher(view: TextView, before: TextViewBindingAdapter.BeforeTextChanged?, listener: TextChangeListener?) =
        TextViewBindingAdapter.setTextWatcher(view, before, null, listener?.let { TextViewBindingAdapter.AfterTextChanged { _ -> it.onTextChanged() } }, null)

    /** Hands each change of the view's text back to a two-way binding's [listener]. */
    @JvmStatic
    fun setTextWatcher(view: TextView, before: TextViewBindingAdapter.BeforeTextChanged?, listener: InverseBindingListener?) =
        TextViewBindingAdapter.setTextWatcher(view, before, null, null, listener)
}
