/*
 * Binds a dialog button. Text, ButtonType and icon each store their value, OR in a dirty bit (1, 2
 * or 4) and request a rebind; invalidateAll sets bit 8. executeBindings applies the text on bits 1
 * or 8, the button-type colors on 2 or 8, and the icon on 4 or 8. The button type's text color
 * resource sets the text color and the icon tint, and its background color resource becomes the
 * text view's background.
 */
package app.databinding

import app.ui.helpers.setThemeTextColor
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.compat.ColorResolver
import binding.LayoutBinding
import fi.melranex.ui.base.BaseDialog
import textadapters.TextAdapters
import app.ui.image.ImageTints

public class DialogButtonBinding private constructor(
  view: View,
  bindings: Array<Any?>,
) : DialogButtonBaseBinding(null, view, bindings[0] as FrameLayout) {
  @JvmField
  public var mDirtyFlags: Long = -1

  @JvmField
  public val textView: TextView

  @JvmField
  public val iconView: ImageView

  /**
   * Maps three slots: the container frame, the text view and the icon view.
   */
  public constructor(view: View) : this(view, LayoutBinding.mapBindings(view, 3, null, null))

  init {
    container.setTag(null)
    textView = bindings[1] as TextView
    textView.setTag(null)
    iconView = bindings[2] as ImageView
    iconView.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  public override fun setVariable(
    variableId: Int,
    variable: `Any`?,
  ): Boolean {
    // Ids 31, 16 and 39 select text, button type and icon; any other id returns false.
    if (31 == variableId) {
      setText(variable as String?)
    }
    else {
      if (16 == variableId) {
        setButtonType(variable as BaseDialog.ButtonType?)
      }
      else {
        if (39 == variableId) {
          setIcon(variable as Drawable?)
        }
        else {
          return false
        }
      }
    }
    return true
  }

  /**
   * Each setter ORs its bit under the lock before requesting the rebind, so the pending pass sees
   * the new value.
   */
  public override fun setButtonType(buttonType: BaseDialog.ButtonType?) {
    this.buttonType = buttonType
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(16)
    super.requestRebind()
  }

  public override fun setText(text: String?) {
    this.text = text
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 1L
    }
    notifyPropertyChanged(31)
    super.requestRebind()
  }

  public override fun setIcon(icon: Drawable?) {
    this.icon = icon
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 4L
    }
    notifyPropertyChanged(39)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var savedDirtyFlags: Long = 0
    synchronized(this) {
      savedDirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
      val text: String? = this.text
      val buttonType: BaseDialog.ButtonType? = this.buttonType
      val icon: Drawable? = this.icon
      var textColorId: Int = 0
      var backgroundColor: Int = 0
      // Mask 10 is the button-type bit or full invalidation. With a null button type both resource
      // ids stay 0 and are passed on unchanged.
      if ((savedDirtyFlags and 10L) != 0L && buttonType != null) {
        val textColorResource: Int = buttonType.textColorRes
        textColorId = textColorResource
        val backgroundColorId: Int = buttonType.backgroundColorRes
        backgroundColor = backgroundColorId
      }
      var colorStateList: ColorStateList? = null
      val textViewColor: Int = textColorId
      if ((savedDirtyFlags and 9L) != 0L) {
        TextAdapters.setText(textView, text)
      }
      if ((savedDirtyFlags and 10L) != 0L) {
        // The same text color resource is loaded again below as a ColorStateList for the icon
        // tint, so the icon follows the text color.
        textView.setThemeTextColor(textViewColor)
        val view: View = textView
        // Background color applies to the enabled state only.
        val drawable: StateListDrawable = StateListDrawable()
        val context: Context = view.context
        val color: Int = ColorResolver.getColor(context, backgroundColor)
        val colorDrawable: ColorDrawable = ColorDrawable(color)
        drawable.addState(intArrayOf(16842910), colorDrawable as Drawable)
        val backgroundDrawable: Drawable = drawable
        // The background goes on the text view, not on the container frame.
        view.background = backgroundDrawable
        val resources: Resources = iconView.resources
        val context_1: Context = iconView.context
        val theme: Resources.Theme = context_1.theme
        // Resolved with the icon view's theme, so themed color references follow that context.
        val stateList: ColorStateList? = resources.getColorStateList(textViewColor, theme)
        colorStateList = stateList
        ImageTints.applyTint(iconView, colorStateList)
      }
      if ((savedDirtyFlags and 12L) != 0L) {
        iconView.setImageDrawable(icon)
      }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Assigns 8, which is part of masks 9, 10 and 12, so a full invalidation reapplies text, colors
   * and icon.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L
    }
    super.requestRebind()
  }

  /**
   * Nothing is observed, so this always returns false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    fieldId: Int,
    `object`: `Any`?,
  ): Boolean = false
}
