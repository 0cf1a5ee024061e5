/*
 * Shows the form's error view while the field has focus and hides it otherwise, animating the
 * change on the error view's parent. Nothing happens once the fragment's binding is null.
 */
package app.ui

import app.ui.helpers.setVisibleOrGone
import android.view.View
import android.view.ViewGroup
import android.transition.TransitionManager as TransitionUtils

class ProfileFieldFocusListener(val fragment: PersonalizeChargerFragment) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    val binding = fragment.binding
    if (binding != null) {
      val errorView = binding.errorView
      val parent = errorView.getParent()
      // The parent must be a ViewGroup, or this cast throws.
      TransitionUtils.beginDelayedTransition(parent as ViewGroup, null)
      errorView.setVisibleOrGone(hasFocus)
    }
  }
}
