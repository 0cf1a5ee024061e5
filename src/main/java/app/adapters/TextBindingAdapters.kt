/*
 * Forwards text field binding calls to androidx's TextViewBindingAdapter.
 */
package app.adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text field's binding adapters: androidx's TextViewBindingAdapter. */
object TextBindingAdapters {
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /**
     * Passes null for the before- and after-change callbacks, so only on-change and the two-way
     * listener are wired.
     */
    fun setTextWatcher(view: TextView, onTextChanged: TextViewBindingAdapter.OnTextChanged?, textAttrChanged: InverseBindingListener?) =
        TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged)
}
