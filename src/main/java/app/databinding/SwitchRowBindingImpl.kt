/*
 * Binds a row made of an icon, a label and a SwitchMaterial, driven by enabled, checked, loading,
 * icon, text and color-state variables. Setters store the value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and updates only views whose mask is
 * hit, with 0x100 meaning full invalidation. The label color and icon tint are derived from
 * checked and enabled. User toggles of the switch pass through mCallback1 and onSwitchChecked to
 * the current colorState.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.callback.SwitchCheckedCallback
import app.callback.SwitchCheckedListener
import app.ui.compound.CompoundButtonBindings
import app.ui.helpers.ListFindAdapters
import app.ui.helpers.SwitchColorState
import app.ui.image.ImageTints
import app.ui.text.TextBindings
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Slot 0 of mapBindings is the root ConstraintLayout; slots 1 to 3 are the icon, the switch and
 * the label.
 */
class SwitchRowBindingImpl private constructor(
    root: View, bindings: Array<Any?>
) : SwitchRowBinding3(
    null,
    root,
    bindings[1] as ImageView,
    bindings[3] as SwitchMaterial,
    bindings[2] as TextView
), SwitchCheckedCallback {

    /**
     * Bits are 0x1 enabled, 0x2 checked, 0x4 loading, 0x8 icon drawable, 0x20 color state, 0x80
     * text and 0x100 full invalidation; -1 holds until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mCallback1: SwitchCheckedListener

    init {
        iconView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        toggleSwitch.tag = null
        labelView.tag = null
        setRootTag(root)
        // The listener is created before invalidateAll requests the first bind, which is the pass
        // that attaches it to the switch.
        mCallback1 = SwitchCheckedListener(this)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

    // The switch's change goes to the row's colour-state listener
    override fun onSwitchChecked(checked: Boolean) {
        colorState?.onCheckedChanged(checked)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun onFieldChange(field: Int, index: Any?, id: Int): Boolean {
        return false
    }

    /**
     * Returns false for ids outside this layout so the caller knows the variable was not set; id
     * 85 is stored inline under bit 0x1.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        when (id) {
            85 -> {
                enabledFlag = value as Boolean?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(85)
                requestRebind()
            }
            38 -> setChecked(value as Boolean?)
            124 -> setLoading(value as Boolean)
            60 -> setIconDrawable(value as Drawable?)
            44 -> value as String?
            87 -> setColorState(value as SwitchColorState?)
            7 -> value as Drawable?
            132 -> setText(value as String?)
            else -> return false
        }
        return true
    }

    override fun setChecked(checked: Boolean?) {
        this.checkedFlag = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun setIconDrawable(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }

        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * Bit 0x20 reaches no view write; onSwitchChecked reads the new colorState directly.
     */
    override fun setColorState(colorState: SwitchColorState?) {
        this.colorState = colorState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }

        notifyPropertyChanged(87)
        requestRebind()
    }

    override fun setLoading(loading: Boolean) {
        this.loadingFlag = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }

        notifyPropertyChanged(124)
        requestRebind()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }

        notifyPropertyChanged(132)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0
        }

        val enabled = this.enabledFlag
        val checked = this.checkedFlag
        val loading = this.loadingFlag
        val iconDrawable = this.iconDrawable
        val text = this.text

        val checkedColorRes = 2131100990
        var iconVisible = false
        val safeUnboxChecked: Boolean
        val labelTextColor: Int
        val switchEnabled: Boolean
        if ((dirtyFlags and 0x103L) != 0L) {
            // A null checked unboxes to false; enabled is part of this mask because the enabled
            // tint applies only when checked is false.
            safeUnboxChecked = safeUnbox(checked)

            if ((dirtyFlags and 0x102L) != 0L) {
                dirtyFlags = dirtyFlags or
                        if (safeUnboxChecked) 0x400L else 0x200L
            }

            if ((dirtyFlags and 0x103L) != 0L) {
                dirtyFlags = dirtyFlags or
                        // Bit 0x2000 records the unchecked branch and is the only path into the
                        // enabled tint below.
                        if (safeUnboxChecked) 0x4000L else 0x2000L
            }

            if ((dirtyFlags and 0x102L) != 0L) {
                // The label color is one of two resource ids chosen by checked.
                labelTextColor = getColorFromResource(labelView, if (!safeUnboxChecked) 2131100548 else checkedColorRes)
                switchEnabled = !safeUnboxChecked
            } else {
                labelTextColor = 0
                switchEnabled = false
            }
        } else {
            safeUnboxChecked = false
            labelTextColor = 0
            switchEnabled = false
        }

        // The icon is shown only when a drawable is set; a null drawable hides it through
        // setVisibleOrGone.
        if ((dirtyFlags and 0x108L) != 0L && iconDrawable != null) {
            iconVisible = true
        }

        val enabledTintFlags = 0x2000L and dirtyFlags
        var iconTintColor: Int?
        if (enabledTintFlags != 0L) {
            val safeUnboxEnabled = safeUnbox(enabled)
            if (enabledTintFlags != 0L) {
                dirtyFlags = dirtyFlags or
                        if (safeUnboxEnabled) 4096L else 2048L
            }
            // Example: with checked false and enabled false, bit 0x2000 is set, so a fixed
            // resource color is chosen here and kept below; with checked true this step is skipped
            // and the checked color is used.
            iconTintColor = if (!safeUnboxEnabled) getColorFromResource(iconView, 2131100573) else null
        } else {
            iconTintColor = null
        }

        // A checked switch always overrides with the checked color. A null result clears the
        // icon's tint below.
        val iconTintFlags = 0x103L and dirtyFlags
        if (iconTintFlags != 0L) {
            if (safeUnboxChecked) {
                iconTintColor = getColorFromResource(iconView, 2131100990)
            }
        } else {
            iconTintColor = null
        }

        if ((dirtyFlags and 0x108L) != 0L) {
            iconView.setImageDrawable(iconDrawable)
            ListFindAdapters.setVisibleOrGone(iconView, iconVisible)
        }
        if (iconTintFlags != 0L) {
            ImageTints.applyTint(iconView, iconTintColor?.let { ColorStateList.valueOf(it) })
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            toggleSwitch.isEnabled = switchEnabled
            labelView.setTextColor(labelTextColor)
        }
        if ((0x104L and dirtyFlags) != 0L) {
            val switchView = toggleSwitch
            if (switchView.isChecked != loading) {
                switchView.isChecked = loading
            }
        }
        if ((0x100L and dirtyFlags) != 0L) {
            // Wired only on full invalidation, so mCallback1 stays attached across later variable
            // changes.
            CompoundButtonBindings.setListeners(toggleSwitch, mCallback1, null)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            TextBindings.setText(labelView, text)
        }
    }
}
