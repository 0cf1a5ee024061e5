package app.ui

import android.view.View
import android.view.ViewGroup
import app.transition.TransitionUtils
import app.ui.helpers.ViewExtensions

class ProfileFieldFocusListener(val fragment: PersonalizeChargerFragment) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    val binding = fragment.binding
    // Does nothing when the binding is gone.
    if (binding != null) {
      val errorView = binding.errorView
      val parent = errorView.getParent()
      // Begin the transition before toggling visibility so the change animates.
      TransitionUtils.beginTransition(parent as ViewGroup, null)
      ViewExtensions.setVisibleOrGone(errorView, hasFocus)
    }
  }
}
