/*
 * A parcelable admin-list row whose only state is its Key; writeToParcel stores just the key's
 * name, and the CREATOR is an AdminCellCreator.
 */
package fi.melranex.features.admin

import android.os.Parcel
import fi.melranex.refactor.ui.binderadapter.BinderCell

/**
 * One row of the admin list: a button that runs the action named by its key.
 */
class AdminCell(override val key: Key) : BinderCell {

  /**
   * Each constant carries its button title, but the parcel keeps the constant's name, not the
   * title.
   */
  enum class Key(@JvmField val title: String) {
    RETRIEVE_ASSETS("Retrieve assets"),
    REFRESH_TOKENS("Refresh tokens"),
    RESET_COLORS("Reset colors"),
    SWITCH_TO_NORTHWIND("Switch to northwind"),
    SWITCH_TO_FABRIKAM("Switch to fabrikam"),
    SWITCH_TO_CONTOSO("Switch to contoso"),
    SWITCH_TO_LITWARE("Switch to litware"),
    SWITCH_TO_TAILSPIN("Switch to tailspin"),
    SWITCH_TO_WINGTIP("Switch to wingtip"),
    SWITCH_TO_PROSEWARE("Switch to proseware"),
    SWITCH_TO_ADATUM("Switch to adatum"),
    SWITCH_TO_FOURTHCOFFEE("Switch to fourthcoffee"),
    CLEAR_DATA("Clear data")
  }

  override fun describeContents() = 0

  /**
   * One string per cell, and flags are ignored.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(key.name)

  companion object {
    @JvmField
    val CREATOR = AdminCellCreator()
  }
}
