package TextHelpers

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** The bindings' text adapter: sets a bound text view's text. */
object TextBinding {
    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
