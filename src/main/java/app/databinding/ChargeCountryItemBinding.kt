/*
 * Binds one row of a charge-country list: the item's name, flag and selection state go to a text
 * view and three image views, and taps on the first image are forwarded to the country-selection
 * view model. The item sets dirty bit 1, the view model bit 2 and invalidateAll bit 4.
 * executeBindings refreshes the row on bit 1 or 4 and attaches the click callback only on bit 4.
 * The view model is read only when a click arrives, so setting it schedules a rebind that changes
 * no view.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutBinding
import callback.ClickCallback
import app.ui.helpers.ActionCallback
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel
import textadapters.TextAdapters

public class ChargeCountryItemBinding private constructor(
  view: View,
  bindings: Array<Any?>,
) : MultiViewBinding(null, view, bindings[1] as ImageView,
    bindings[2] as ImageView, bindings[4] as
    ImageView, bindings[3] as TextView), ClickCallback {
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Built in init and calls onClick with source id 1; onClick does not read that id.
   */
  @JvmField
  public val onClickListener: ActionCallback

  public constructor(view: View) : this(view, LayoutBinding.mapBindings(view, 5, null, null))

  init {
    (this.firstView as ImageView).setTag(null)
    (this.secondView as ImageView).setTag(null)
    (this.thirdView as ImageView).setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    titleText.setTag(null)
    setRootTag(view)
    // Created before invalidateAll so that the first executeBindings has a callback to attach.
    onClickListener = ActionCallback { onClick(1) }
    invalidateAll()
  }

  public override fun setVariable(
    variableId: Int,
    variable: `Any`?,
  ): Boolean {
    // Id 19 carries the item and id 146 the view model; any other id returns false.
    if (19 == variableId) {
      this.item = variable as ChargeCountryUiModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      notifyPropertyChanged(19)
      super.requestRebind()
    }
    else {
      if (146 != variableId) {
        return false
      }
      this.extraField = variable as RegistrationCountrySelectionViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
      }
      notifyPropertyChanged(146)
      super.requestRebind()
    }
    return true
  }

  public override fun executeBindings() {
    var ispresent: Boolean = false

    var flagStringRes: Int = 0

    var savedDirtyFlags: Long = 0
    var itemName: String? = null
        synchronized(this) {
          savedDirtyFlags = mDirtyFlags
          mDirtyFlags = 0
        }
      val item: ChargeCountryUiModel? = this.item as ChargeCountryUiModel?
      if ((savedDirtyFlags and 5L) != 0L && item != null) {
        val countryName: String = item.displayName
        val flagResource: Int = item.flagId
        val selection: Boolean = item.isSelected
        itemName = countryName
        flagStringRes = flagResource
        ispresent = selection
      } else {
        flagStringRes = 0
        ispresent = false
      }
      // Mask 5 is the item bit or full invalidation; the first and third images both mirror
      // isSelected through their activated state, and the second shows the flag.
      if ((savedDirtyFlags and 5L) != 0L) {
        (firstView as ImageView).setActivated(ispresent)
        (secondView as ImageView).setImageResource(flagStringRes)
        (thirdView as ImageView).setActivated(ispresent)
        TextAdapters.setText(titleText, itemName)
      }
      // The callback is attached once, on full invalidation, and never replaced afterwards.
      if ((savedDirtyFlags and 4L) != 0L) {
        (firstView as ImageView).setOnClickCallback(onClickListener)
      }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Replaces any pending bits with 4, which mask 5 also matches, so both blocks run.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
    }
    super.requestRebind()
  }

  /**
   * Nothing is observed, so field changes never mark the binding dirty.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    fieldId: Int,
    `object`: `Any`?,
  ): Boolean = false

  /**
   * Reads the item and view model at click time. It does nothing when the view model is null; with
   * a view model but a null item, the non-null assertion throws NullPointerException.
   */
  public override fun onClick(sourceId: Int) {
    val chargeCountryUiModel: ChargeCountryUiModel? = item as ChargeCountryUiModel?
    val registrationCountrySelectionViewModel: RegistrationCountrySelectionViewModel? = extraField as RegistrationCountrySelectionViewModel?
    if (registrationCountrySelectionViewModel != null) {
      registrationCountrySelectionViewModel.selectChargeCountry(chargeCountryUiModel!!)
    }
  }
}
