package TextHelpers

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** androidx.databinding's TextViewBindingAdapter under its short name: setTextValue = setText, getTextValue = getTextString. */
object TextBinding {
    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun getTextValue(view: TextView): String = TextViewBindingAdapter.getTextString(view)
}
