/*
 * Form screen that wires its header, footer and phone field on view creation and reshapes the
 * layout for the soft keyboard. onResume adds the fragment as a layout listener through
 * KeyboardUtils, which leads to onVisibilityChanged calls. onPause hides the keyboard and removes
 * the listener, so the two calls must stay paired. The header label depends on whether
 * CurrentLimitState reports the user as authorised.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ActivityBinder
import app.ui.helpers.KeyboardVisibilityListener as KeyboardStateListener
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.observeViewLifecycle
import app.databinding.ProfileFormBinding as HomeSetupPersonalizeChargerFragmentBinding
import fi.melranex.features.ixretra.HomeSetupClickListener
import ui.layout.LayoutFragment

open class PersonalizeChargerFragment() : LayoutFragment(0), KeyboardStateListener {
  var binding: HomeSetupPersonalizeChargerFragmentBinding? by observeViewLifecycle()

  /**
   * onDestroyView dismisses this and drops the reference.
   */
  var confirmDialog: AuthorisationDialog? = null

  /**
   * Built on first access without locking by ViewModelFactory with argument 3; the cast throws if
   * that returns anything other than CurrentLimitState.
   */
  val args: Lazy<CurrentLimitState> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelFactory(this@PersonalizeChargerFragment, 3).invoke() as CurrentLimitState
  }

  /**
   * With open true, enables the header, focuses the container and sets a bottom margin from a
   * dimension resource; with false, it disables the header and resets the margin to 0.
   */
  override fun onVisibilityChanged(open: Boolean) {
    binding?.includedHeader?.root?.isEnabled = open
    if (open) {
      binding?.container?.requestFocus()
    }
    val layoutParams = binding?.scrollView?.getLayoutParams()
    // Only margin-capable layout params are changed; any other kind leaves the margin as it was.
    val params = layoutParams as? ViewGroup.MarginLayoutParams

    if (params != null) {
      params.bottomMargin = if (open) getResources().getDimension(2131165301).toInt() else 0
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = ActivityBinder.inflate(inflater, 2131558596, container, false) as HomeSetupPersonalizeChargerFragmentBinding
    this.binding = binding

    // Reading args.value here creates the CurrentLimitState on the first view creation if it does
    // not exist yet.
    binding.setProfileViewModel(args.value)
    binding.setLifecycleOwner(getViewLifecycleOwner())
    this.binding?.let {
      // Shows the error view while the phone field has focus and hides it when focus leaves.
      val errorWatcher = ProfileFieldFocusListener(fragment = this)
      it.phoneInput?.setOnFocusChangeListener(errorWatcher)
    }

    var str: String?

    if (args.value.authorised) {
      str = getString(2132018030)
    } else {
      str = getString(2132017413)
    }

    val includedHeader = binding.includedHeader
    includedHeader.setLabel(str)
    includedHeader.setClickListener(HomeSetupClickListener(this, 0))

    // Header and footer share one listener class and are told apart by argument 0 and argument 1.
    val footerClickListener = HomeSetupClickListener(this, 1)
    binding.includedFooter?.setClickListener(footerClickListener)

    return binding.getRoot()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Dismissing also clears the dialog's callbacks and button listeners before the reference is
    // dropped.
    confirmDialog?.dismiss()

    confirmDialog = null
  }

  override fun onPause() {
    super.onPause()

    KeyboardUtils.hideKeyboard(binding?.getRoot(), null)
    KeyboardUtils.removeLayoutListener(binding?.getRoot())
  }

  override fun onResume() {
    super.onResume()

    KeyboardUtils.addLayoutListener(binding?.getRoot(), this)
  }
}
