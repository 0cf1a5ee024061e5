/*
 * Binds an authentication form (back, next, cancel and help buttons, email and password inputs
 * with their layouts, and a form layout) to an AuthenticationLoginViewModel. A new view model, a
 * change reported by an observed flow through onFieldChange, or invalidateAll each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. Six view-model flows are registered
 * with ObservableBinder under local ids 0–5, which map to bits 1–32; bit 64 marks a new view model
 * and bit 128 a full invalidation.
 */
package app.databinding

import binding.ViewBindings
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.BrandResources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.flow.StateFlow
import binding.LayoutBinding
import Bindings.ObservableBinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fi.melranex.refactor.authentication.AuthenticationLoginViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import textadapters.TextAdapters

/**
 * Casts slots of the mapped binding array to the typed views the superclass expects; slot 12 is
 * filled through VIEW_IDS, and slot 0 is the root ConstraintLayout, which init tags.
 */
public class AuthFormBinding3 private constructor(
  view: View,
  bindings: Array<Any?>,
) : AuthScreenBinding(null, view, bindings[1] as ImageButton,
    bindings[6] as Button, bindings[8] as Button,
    bindings[7] as Button, bindings[3] as TextInputEditText,
    bindings[5] as TextInputEditText, bindings[9] as
    LinearLayoutCompat, bindings[2] as TextInputLayout, bindings[4] as
    TextInputLayout, bindings[12] as NestedScrollView) {
  /**
   * Cached back-button runnable, created on the first bind that has a view model and reused
   * afterwards, so a rebind only re-points its controller.
   */
  @JvmField
  public var _tokenListener: AuthActionRunnable? = null

  /**
   * Cached runnable for nextButton, reused across rebinds like the others.
   */
  @JvmField
  public var _hintListener: AuthActionRunnable? = null

  /**
   * Cached runnable for helpButton.
   */
  @JvmField
  public var _errorListener: AuthActionRunnable? = null

  /**
   * Cached runnable for cancelButton.
   */
  @JvmField
  public var _enabledListener: AuthActionRunnable? = null

  /**
   * Cached runnable for formLayout clicks.
   */
  @JvmField
  public var _visibilityListener: AuthActionRunnable? = null

  /**
   * Emitter with id 0, attached as a text watcher to passwordInput, and only when bit 128 is set.
   */
  @JvmField
  public val onClickListener: AuthFlowEmitter = AuthFlowEmitter(this, 0)

  /**
   * Emitter with id 1, attached as a text watcher to emailInput on full invalidation.
   */
  @JvmField
  public val onTextListener: AuthFlowEmitter = AuthFlowEmitter(this, 1)

  /**
   * Starts with every bit set, but init's invalidateAll replaces that with 128 before any bind;
   * every read and write happens under synchronized(this).
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(view: View) : this(view, LayoutBinding.mapBindings(view, 14, null, VIEW_IDS))

  /**
   * invalidateAll runs last, after the tags are cleared and the root tag is set, so the first
   * executeBindings applies every one-time binding.
   */
  init {
    backButton.setTag(null)
    nextButton.setTag(null)
    cancelButton.setTag(null)
    helpButton.setTag(null)
    emailInput.setTag(null)
    passwordInput.setTag(null)
    formLayout.setTag(null)
    emailLayout.setTag(null)
    passwordLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /**
   * Accepts only variable id 146, routed to setAuthViewModel; any other id returns false and
   * changes nothing.
   */
  public override fun setVariable(
    variableId: Int,
    variable: `Any`?,
  ): Boolean {
    var variableSet: Boolean = true
    if (146 == variableId) {
      setAuthViewModel(variable as AuthenticationLoginViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setAuthViewModel(authViewModel: AuthenticationLoginViewModel?) {
    this.viewModel = authViewModel
    // Bit 64 is set under the lock before requestRebind, so the scheduled executeBindings will see
    // it.
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 64L
    }
    notifyPropertyChanged(146)
    super.requestRebind()
  }

  /**
   * Flags are swapped out under the lock, so a change that arrives during the run marks a new pass
   * and is not lost. For example, an email flow change sets only bit 8: 200 matches, so the email
   * text and end icon refresh, while 192 does not match and the click listeners are left alone.
   */
  public override fun executeBindings() {
    var savedDirtyFlags: Long = 0
    synchronized(this) {
      savedDirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val authViewModel: AuthenticationLoginViewModel? = this.viewModel
    var isLoginEnabled: Boolean = false
    var isSocialEnabled: Boolean = false
    var emailFieldInputOrBlank: Boolean = false
    var isResponsive: Boolean = false
    var passwordValue: CharSequence? = null
    var emailValue: CharSequence? = null
    var emailErrorText: String? = null
    var tokenListener: AuthActionRunnable? = null
    var hintListener: AuthActionRunnable? = null
    var errorListener: AuthActionRunnable? = null
    var enabledListener: AuthActionRunnable? = null
    var visibilityListener: AuthActionRunnable? = null
    var brandText: String? = null
    var passwordFieldError: String? = null
    var responsiveButtonsVisible: Boolean? = null
    var passwordFieldInputOrBlank: Boolean = false

    // Mask 255 covers every bit this binding uses, so with nothing pending no view-model value is
    // read.
    if ((savedDirtyFlags and 255L) != 0L) {

      // Mask 192 means a new view model or a full invalidation. With a null view model this block
      // is skipped, so the listeners, brandText and isLoginEnabled keep their null or false
      // defaults, and the second phase applies those defaults.
      if ((savedDirtyFlags and 192L) != 0L && authViewModel != null) {
        // Click listeners are created once and then pointed at the current view model.
        tokenListener = _tokenListener
        if (tokenListener == null) {
          tokenListener = AuthActionRunnable(4)
          _tokenListener = tokenListener
        }
        tokenListener.controller = authViewModel
        val resources: BrandResources = authViewModel.resources
        // The help button text comes from one of two string resources, chosen by comparing the
        // brand name from BrandResources with a fixed name.
        brandText = resources.getResourceString(if (BrandResources.getBrandName() == "Melranex") 2132018411 else 2132017538)
        hintListener = _hintListener
        if (hintListener == null) {
          hintListener = AuthActionRunnable(0)
          _hintListener = hintListener
        }
        hintListener.controller = authViewModel
        errorListener = _errorListener
        if (errorListener == null) {
          errorListener = AuthActionRunnable(1)
          _errorListener = errorListener
        }
        errorListener.controller = authViewModel
        enabledListener = _enabledListener
        if (enabledListener == null) {
          enabledListener = AuthActionRunnable(2)
          _enabledListener = enabledListener
        }
        enabledListener.controller = authViewModel
        isLoginEnabled = authViewModel.isSocialLoginEnabled
        visibilityListener = _visibilityListener
        if (visibilityListener == null) {
          visibilityListener = AuthActionRunnable(3)
          _visibilityListener = visibilityListener
        }
        visibilityListener.controller = authViewModel
      }
      // Mask 193 adds flow bit 1 to 192. Binding under local id 0 is what lets onFieldChange map a
      // loginEnable change to bit 1, and the bind call runs even when the view model, and so the
      // flow, is null.
      if ((savedDirtyFlags and 193L) != 0L) {
        val flow: StateFlow<Boolean>? = authViewModel?.loginEnable
        ObservableBinder.bind(this, 0, flow)
        isSocialEnabled = LayoutBinding.safeUnbox(flow?.value)
      }
      if ((savedDirtyFlags and 194L) != 0L) {
        val stateFlow: MutableStateFlow<String>? = authViewModel?.errorMessage
        ObservableBinder.bind(this, 1, stateFlow)
        emailErrorText = stateFlow?.value
      }
      if ((savedDirtyFlags and 196L) != 0L) {
        val flow_1: StateFlow<Boolean>? = authViewModel?.chargingLoginEnabled
        ObservableBinder.bind(this, 2, flow_1)
        responsiveButtonsVisible = flow_1?.value
        // cancelButton gets the negation while formLayout gets the raw value; for example,
        // chargingLoginEnabled false gives isResponsive true for the cancel button and false for
        // the form layout.
        isResponsive = !LayoutBinding.safeUnbox(responsiveButtonsVisible)
      }
      if ((savedDirtyFlags and 200L) != 0L) {
        val stateFlow_1: MutableStateFlow<String>? = authViewModel?.email
        ObservableBinder.bind(this, 3, stateFlow_1)
        emailValue = stateFlow_1?.value
        // True only for a non-null, non-empty value, so an empty email gives false and hides the
        // end icon.
        emailFieldInputOrBlank = emailValue != null && emailValue.length != 0
      }
      if ((savedDirtyFlags and 208L) != 0L) {
        val stateFlow_2: MutableStateFlow<String>? = authViewModel?.errorMessages
        ObservableBinder.bind(this, 4, stateFlow_2)
        passwordFieldError = stateFlow_2?.value
      }
      if ((savedDirtyFlags and 224L) != 0L) {
        val stateFlow_3: MutableStateFlow<String>? = authViewModel?.password
        ObservableBinder.bind(this, 5, stateFlow_3)
        passwordValue = stateFlow_3?.value
        passwordFieldInputOrBlank = passwordValue != null && passwordValue.length != 0
      }
    }

    // Click listeners, the help text and the help button's visibility are reapplied only for a new
    // view model or a full invalidation.
    if ((savedDirtyFlags and 192L) != 0L) {
      ViewBindings.setClickListener(backButton, tokenListener)
      ViewBindings.setClickListener(nextButton, hintListener)
      ViewBindings.setClickListener(cancelButton, enabledListener)
      TextAdapters.setText(helpButton, brandText)
      ViewBindings.setClickListener(helpButton, errorListener)
      helpButton.setVisibleOrGone(isLoginEnabled)
      ViewBindings.setClickListener(formLayout, visibilityListener)
    }
    if ((savedDirtyFlags and 193L) != 0L) {
      cancelButton.setEnabled(isSocialEnabled)
    }
    if ((savedDirtyFlags and 196L) != 0L) {
      cancelButton.setVisibleOrGone(isResponsive)
      formLayout.setVisibleOrGone(responsiveButtonsVisible)
    }
    if ((savedDirtyFlags and 200L) != 0L) {
      TextAdapters.setText(emailInput, emailValue)
      emailLayout.setEndIconVisible(emailFieldInputOrBlank)
    }
    // The watchers are attached only on full invalidation, so value changes in the flows never add
    // them again.
    if ((savedDirtyFlags and 128L) != 0L) {
      TextAdapters.setTextWatcher(emailInput, null, onTextListener)
      TextAdapters.setTextWatcher(passwordInput, null, onClickListener)
    }
    if ((savedDirtyFlags and 224L) != 0L) {
      TextAdapters.setText(passwordInput, passwordValue)
      passwordLayout.setEndIconVisible(passwordFieldInputOrBlank)
    }
    // The email layout shows errorMessage, while the password layout below shows errorMessages.
    if ((savedDirtyFlags and 194L) != 0L) {
      emailLayout.setError(emailErrorText)
    }
    if ((savedDirtyFlags and 208L) != 0L) {
      passwordLayout.setError(passwordFieldError)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Assigns 128 instead of OR-ing it in, which drops other pending bits. This is harmless because
   * 128 is part of every mask in executeBindings, so every view refreshes.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 128L
    }
    super.requestRebind()
  }

  /**
   * Only fieldId 0 marks a bit; other field ids and unknown local ids return false and leave the
   * flags alone. For example, localFieldId 4 (errorMessages) sets bit 16, which only mask 208
   * matches.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    fieldId: Int,
    `object`: `Any`?,
  ): Boolean {
    // Each observed flow owns one dirty bit, in registration order.
    val flag: Long = when (localFieldId) {
      0 -> 1L
      1 -> 2L
      2 -> 4L
      3 -> 8L
      4 -> 16L
      5 -> 32L
      else -> return false
    }
    var changed: Boolean = false
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or flag
        changed = true
      }
    }
    return changed
  }

  /**
   * Maps four view ids to binding slots 10–13; slot 12 becomes the NestedScrollView passed to the
   * superclass.
   */
  public companion object {
    @JvmField
    public val `VIEW_IDS`: SparseIntArray = SparseIntArray().apply {
      this.put(2131362851, 10)
      this.put(2131363879, 11)
      this.put(2131363472, 12)
      this.put(2131362779, 13)
    }
  }
}
