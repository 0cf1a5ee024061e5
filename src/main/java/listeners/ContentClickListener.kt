package listeners

import android.view.View
import app.ui.helpers.KeyboardUtils

/** A tap on a form's background: the focused field lets go and the keyboard closes. */
class ContentClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.rootView.findFocus()?.clearFocus()
        KeyboardUtils.hideKeyboard(view)
    }
}
