package app.text

import android.widget.TextView
import app.ui.helpers.setVisibleOrGone

/** The account history binding's text setter: a null text clears the view. */
object TextBindingAdapters {
    @JvmStatic
    fun setSafeText(view: TextView, text: CharSequence?) = Y.n_2.setText(view, text?.toString())

    /** The basic-details binding's text setter: a blank text hides the view. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        view.setVisibleOrGone(!text.isNullOrBlank())
    }
}
