/*
 * Binds a home-setup screen to HomeSetupViewModel. An isLoading flow toggles the layout, action
 * button, subtitle and divider, and a chargeStatus flow decides which of two animations runs and
 * whether the image shows. The flows are registered under local ids 0 and 1 (bits 1 and 2), the
 * view model sets bit 4 and invalidateAll sets bit 8. executeBindings takes and clears the flags
 * under the lock and runs only the blocks whose mask overlaps them; animation asset names are
 * applied only on full invalidation.
 */
package app.databinding

import app.ui.helpers.setAnimationActive
import app.ui.helpers.setLoopingAnimation
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.StateFlow
import app.ui.ActivatedState
import app.ui.ChargeStatus
import app.ui.CodeAcceptedState
import app.ui.DisabledState
import app.ui.RequestErrorState
import binding.LayoutBinding
import Bindings.ObservableBinder
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.features.ixretra.HomeSetupViewModel
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonText
import kotlinx.coroutines.flow.MutableStateFlow

public class IxreTraBinding5 private constructor(
  view: View,
  bindings: Array<Any?>,
) : IxreTraBinding4(null, view, bindings[3] as ConstraintLayout,
    bindings[2] as Button, bindings[4] as CommonImageView,
    bindings[6] as MelranexAnimationView,
    bindings[5] as MelranexAnimationView,
    bindings[8] as DecoratedBarcodeView,
    bindings[13] as CommonText, bindings[1] as CommonText,
    bindings[7] as View) {
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Maps 14 slots; slots 8–13 come from VIEW_IDS.
   */
  public constructor(view: View) : this(view, LayoutBinding.mapBindings(view, 14, null, VIEW_IDS))

  init {
    rootLayout.setTag(null)
    actionButton.setTag(null)
    imageView.setTag(null)
    primaryAnimation.setTag(null)
    secondaryAnimation.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    subtitleText.setTag(null)
    divider.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /**
   * Only variable id 149 is accepted; any other returns false.
   */
  public override fun setVariable(
    variableId: Int,
    variable: `Any`?,
  ): Boolean {
    var variableSet: Boolean = true
    if (149 == variableId) {
      setViewModel(variable as HomeSetupViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Bit 4 is ORed in under the lock before the rebind request, so both flow blocks rerun against
   * the new view model.
   */
  public override fun setViewModel(viewModel: HomeSetupViewModel?) {
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 4L
    }
    notifyPropertyChanged(149)
    super.requestRebind()
  }

  /**
   * Mask 13 is the isLoading bit, a new view model or full invalidation; mask 14 is the same with
   * the chargeStatus bit.
   */
  public override fun executeBindings() {
    var lottieFile: String? = null
    var successLottieFile: String? = null
    var anonymousSessionActive: Boolean = false
    var isLoading: Boolean? = null

    var isLoadingOrSubtitleOrActive: Boolean = false

    var errorState: Boolean = false

    var konceptAnswerActive: Boolean = false

    var chargeStatus: ChargeStatus? = null

    var savedDirtyFlags: Long = 0
        synchronized(this) {
          savedDirtyFlags = mDirtyFlags
          mDirtyFlags = 0
        }
      val viewModel: HomeSetupViewModel? = mViewModel
      // Asset names are set only on full invalidation, so they are applied once and never on a
      // flow change.
      if ((savedDirtyFlags and 8L) != 0L) {
        lottieFile = "loading170.json"
        successLottieFile = "success.json"
      }
      if ((savedDirtyFlags and 15L) != 0L) {
        if ((savedDirtyFlags and 13L) != 0L) {
          val flow: StateFlow<Boolean>? = viewModel?.isLoading
          ObservableBinder.bind(this, 0, flow)
          isLoading = flow?.value
          // The button, subtitle and divider show only when isLoading is not true, while
          // rootLayout takes isLoading itself.
          isLoadingOrSubtitleOrActive = !LayoutBinding.safeUnbox(isLoading)
        }
        if ((savedDirtyFlags and 14L) != 0L) {
          val stateFlow: MutableStateFlow<ChargeStatus?>? = viewModel?.chargeStatus
          ObservableBinder.bind(this, 1, stateFlow)
          chargeStatus = stateFlow?.value
          errorState = chargeStatus is RequestErrorState
          // ActivatedState drives the secondary animation and DisabledState the primary one.
          anonymousSessionActive = chargeStatus is ActivatedState
          konceptAnswerActive = chargeStatus is DisabledState
          if ((savedDirtyFlags and 14L) != 0L) {
            // Bits 16 and 32 exist only in this local copy, never in mDirtyFlags; they record
            // whether the status is an error.
            if (errorState) {
              savedDirtyFlags = savedDirtyFlags or 32L
            } else {
              savedDirtyFlags = savedDirtyFlags or 16L
            }
          }
        }
      }
      // Bit 16 is only set when the status is not an error, so the accepted check is skipped otherwise.
      val flagSet: Boolean = if ((savedDirtyFlags and 16L) != 0L) chargeStatus is CodeAcceptedState else false
      // The image shows for an error or an accepted code. For example, RequestErrorState gives
      // true through errorState, CodeAcceptedState sets bit 16 so flagSet is true, and
      // ActivatedState gives false, which hides the image.
      val declaredBoolean: Boolean = if ((savedDirtyFlags and 14L) != 0L) (if (errorState) true else flagSet) else false
      if ((savedDirtyFlags and 13L) != 0L) {
        rootLayout.setVisibleOrInvisible(isLoading)
        actionButton.setVisibleOrGone(isLoadingOrSubtitleOrActive)
        subtitleText.setVisibleOrGone(isLoadingOrSubtitleOrActive)
        divider.setVisibleOrInvisible(isLoadingOrSubtitleOrActive)
      }
      if ((savedDirtyFlags and 14L) != 0L) {
        imageView.setVisibleOrGone(declaredBoolean)
        primaryAnimation.setAnimationActive(konceptAnswerActive)
        secondaryAnimation.setAnimationActive(anonymousSessionActive)
      }
      // The primary animation gets the success asset with repeat count 0, and the secondary gets
      // the loading asset.
      if ((savedDirtyFlags and 8L) != 0L) {
        primaryAnimation.setLoopingAnimation(successLottieFile)
        primaryAnimation.setRepeatCount(0)
        secondaryAnimation.setLoopingAnimation(lottieFile)
      }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Assigns 8, which is part of masks 13, 14 and 15, so every block runs on the next pass.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L
    }
    super.requestRebind()
  }

  /**
   * Only local ids 0 and 1 with fieldId 0 mark a bit; anything else returns false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    fieldId: Int,
    `object`: `Any`?,
  ): Boolean {
    val flag: Long = when (localFieldId) {
      0 -> 1L
      1 -> 2L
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
   * Maps six view ids to slots 8–13; slots 8 and 13 become the barcode view and a text view passed
   * to the superclass.
   */
  public companion object {
    @JvmField
    public val `VIEW_IDS`: SparseIntArray = SparseIntArray().apply {
      this.put(2131363242, 8)
      this.put(2131362687, 9)
      this.put(2131362553, 10)
      this.put(2131363245, 11)
      this.put(2131363244, 12)
      this.put(2131363243, 13)
    }
  }
}
