package views

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView

/** Focuses this view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** While this view has focus, [scrollView] scrolls it into sight. */
fun View.scrollOnFocus(scrollView: NestedScrollView) {
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) scrollView.post { scrollView.smoothScrollTo(0, view.top) }
    }
}
