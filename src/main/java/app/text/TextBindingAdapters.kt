package app.text

import android.widget.TextView

/** The account history binding's text setter: a null text clears the view. */
object TextBindingAdapters {
    @JvmStatic
    fun setSafeText(view: TextView, text: CharSequence?) = Y.n_2.setText(view, text?.toString())
}
