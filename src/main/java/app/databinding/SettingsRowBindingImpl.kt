/*
 * Binds one settings row (label, subtitle, icon, checkbox, switch, title text and loading
 * container) from fifteen variables. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies and requests a rebind. executeBindings then takes and clears the bits, derives each
 * view value only when a bit of its mask is set, and writes just those views. Bit 0x8000 means
 * full invalidation and is in every mask. The local copy of the flags also gains higher bits
 * recording which branch a value took, and one of them later gates the icon's visibility.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.compound.CompoundButtonBindings
import app.ui.helpers.ListFindAdapters
import app.ui.text.TextBindings
import fi.melranex.data.model.SettingsRowControlTypes

/**
 * Slots of the array from mapBindings are cast to the base class's view fields; slot 1, the
 * container, and slot 8 are resolved in init instead.
 */
class SettingsRowBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : SettingsRowBinding3(

    null,
    root,
    bindings[3] as CheckBox,
    bindings[6] as Switch,
    bindings[7] as AppCompatTextView,
    bindings[2] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[4] as TextView,
    bindings[5] as TextView
)
{

    /**
     * Attached to toggleSwitch only when the full-invalidation bit is set, so this one instance
     * serves every later pass.
     */
    val mCallback1: Listener7 = Listener7(this, 4)
    /**
     * Starts with every bit set until init's invalidateAll narrows it to 0x8000.
     */
    var mDirtyFlags: Long = -1L

    val container: View

    init {
        // Checks that slot 8, the view listed in sViewsWithIds, is a FrameLayout.
        bindings[8] as FrameLayout
        checkBox.tag = null
        container = bindings[1] as View
        container.tag = null
        toggleSwitch.tag = null
        titleView.tag = null
        iconView.tag = null
        rootLayout.tag = null
        primaryLabel.tag = null
        secondaryLabel.tag = null
        // Tags are cleared once mapBindings has resolved the views; setRootTag then links this
        // binding to root, and invalidateAll schedules the first full bind.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills nine slots: tagged views at their binding index, plus the id listed in
     * sViewsWithIds at slot 8.
     */
    constructor(root: View) : this(
    root,
    ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds)

    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true
            }
            else return false
        }
    }

    override fun invalidateAll() {
        synchronized(this){
            // 0x8000 is the full-invalidation bit; it also re-attaches the switch listener in
            // executeBindings.
            mDirtyFlags = 32768
        }
        requestRebind()
    }

    override fun onFieldChange(field: Int, index: Any?, id: Int): Boolean {
        return false
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not handled; id 30 is handled inline with bit 0x100, which only drives the title text.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        when (id) {
            92 -> setClickListener(value as View.OnClickListener?)
            62 -> setIconDrawable(value as Drawable?)
            105 -> setVisible(value as Boolean?)
            63 -> setIconTint(value as ColorStateList?)
            137 -> setSubtitle(value as String?)
            38 -> setEnabled(value as Boolean?)
            136 -> setLabel(value as String?)
            117 -> setLoading(value as Boolean)
            30 -> {
                this.titleText = value as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                notifyPropertyChanged(30)
                requestRebind()
            }
            102 -> setBackgroundDrawable(value as Drawable?)
            64 -> setTextTint(value as ColorStateList?)
            29 -> setChecked(value as Boolean)
            28 -> setControlType(value as SettingsRowControlTypes?)
            58 -> setSelected(value as Boolean?)
            138 -> setIconResId(value as Int?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x1000 drives only the switch and title visibility.
     */
    override fun setControlType(controlType: SettingsRowControlTypes?) {
        this.controlType = controlType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L

        }

        notifyPropertyChanged(28)
        requestRebind()
    }
    /**
     * Bit 0x20 feeds the label colors, the row click listener and the row background through masks
     * 0x8020, 0x8021 and 0x8220.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.enabledFlag = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }
    /**
     * Bit 0x800 drives the checkbox and switch state, the icon background, and whether iconTint or
     * textTint is applied.
     */
    override fun setChecked(checked: Boolean) {
        this.checkedFlag = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L

        }

        notifyPropertyChanged(29)
        requestRebind()
    }
    /**
     * Bit 0x2000 drives the label's start margin and, together with the icon drawable, the icon's
     * visibility.
     */
    override fun setSelected(selected: Boolean?) {
        this.selectedFlag = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L

        }

        notifyPropertyChanged(58)
        requestRebind()
    }
    /**
     * Bit 0x2 redraws the icon and re-evaluates its visibility through mask 0xa002.
     */
    override fun setIconDrawable(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }

        notifyPropertyChanged(62)
        requestRebind()
    }
    /**
     * Bit 0x8 re-applies the tint list only; iconTint is used while checked is true.
     */
    override fun setIconTint(iconTint: ColorStateList?) {
        this.iconTint = iconTint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }

        notifyPropertyChanged(63)
        requestRebind()
    }
    /**
     * Bit 0x400 shares the tint mask; textTint is used while checked is false.
     */
    override fun setTextTint(textTint: ColorStateList?) {
        this.textTint = textTint

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }

        notifyPropertyChanged(64)
        requestRebind()
    }

    /**
     * Bit 0x1 only reaches the root layout's click listener, which also depends on enabled.
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }

        notifyPropertyChanged(92)
        requestRebind()
    }
    /**
     * Bit 0x200 only reaches the root layout's background, which also depends on enabled.
     */
    override fun setBackgroundDrawable(drawable: Drawable?) {
        this.backgroundDrawable = drawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }

        notifyPropertyChanged(102)
        requestRebind()
    }
    /**
     * Bit 0x4 controls the whole row's visibility.
     */
    override fun setVisible(visible: Boolean?) {
        this.visibleFlag = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }

        notifyPropertyChanged(105)
        requestRebind()
    }
    /**
     * Bit 0x80 shows or hides the loading container.
     */
    override fun setLoading(loading: Boolean) {
        this.loadingFlag = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L

        }

        notifyPropertyChanged(117)
        requestRebind()

    }
    /**
     * Bit 0x40 sets the primary label text.
     */
    override fun setLabel(label: String?) {
        this.labelText = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L

        }

        notifyPropertyChanged(136)
        requestRebind()

    }

    /**
     * Bit 0x10 sets the secondary label text.
     */
    override fun setSubtitle(subtitle: String?) {
        this.subtitleText = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }

        notifyPropertyChanged(137)
        requestRebind()

    }

    /**
     * Bit 0x4000 sets the secondary label's visibility from this value.
     */
    override fun setIconResId(iconResId: Int?) {
        this.iconResId = iconResId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L

        }

        notifyPropertyChanged(138)
        requestRebind()

    }
    override fun executeBindings() {
        var dirtyFlags : Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing the shared bits under the lock keeps a concurrent setter's bit for the next
            // pass; the rest of the method works only on the local copy.
            mDirtyFlags = 0
        }

        val clickListener = this.clickListener
        val iconDrawable = this.iconDrawable
        val visible = this.visibleFlag
        val iconTint = this.iconTint
        val subtitle = this.subtitleText
        val enabled = this.enabledFlag
        val label = this.labelText
        var loading = this.loadingFlag
        val title = this.titleText
        val backgroundDrawable = this.backgroundDrawable
        val textTint = this.textTint
        val checked = this.checkedFlag
        val controlType = this.controlType
        val selected = this.selectedFlag
        val iconResId = this.iconResId

        // 0x8004 is visible or full invalidation; visibleIsNull only carries meaning when that
        // mask is hit.
        val visibleDirtyFlags = dirtyFlags and 0x8004L
        var iconVisible = false
        val visibleIsNull: Boolean
        if (visibleDirtyFlags != 0L) {
            visibleIsNull = visible == null
            if (visibleDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or if (visibleIsNull) 2147483648L else 1073741824L
            }
        } else {
            visibleIsNull = false
        }

        val safeUnboxEnabled: Boolean
        val subtitleColor: Int
        val labelColor: Int
        if ((dirtyFlags and 0x8221L) != 0L) {
            // A null enabled unboxes to false; it is read when enabled, clickListener or
            // background is dirty, since all three results depend on it.
            safeUnboxEnabled = safeUnbox(enabled)
            if ((dirtyFlags and 0x8020L) != 0L) {
                dirtyFlags = dirtyFlags or if (safeUnboxEnabled) 537001984L else 268500992L
            }
            if ((dirtyFlags and 0x8021L) != 0L) {
                dirtyFlags = dirtyFlags or if (safeUnboxEnabled) 2097152L else 1048576L
            }
            if ((dirtyFlags and 0x8220L) != 0L) {
                dirtyFlags = dirtyFlags or if (safeUnboxEnabled) 8388608L else 4194304L
            }
            if ((dirtyFlags and 0x8020L) != 0L) {
                // Each label color is one of two resource ids chosen by enabled; with enabled
                // true, both labels get the same id.
                subtitleColor = if (safeUnboxEnabled) getColorFromResource(secondaryLabel, 2131100990)
                else getColorFromResource(secondaryLabel, 2131100922)
                labelColor = getColorFromResource(primaryLabel, if (!safeUnboxEnabled) 2131100548 else 2131100990)
            } else {
                // These zeros are never applied, because the setTextColor step uses the same
                // 0x8020 mask that skipped this branch.
                labelColor = 0
                subtitleColor = 0
            }
        } else {
            subtitleColor = 0
            labelColor = 0
            safeUnboxEnabled = false
        }

        val loadingDirtyFlags = dirtyFlags and 0x8080L
        if (loadingDirtyFlags != 0L) {
            if (loadingDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or if (loading) 524288L else 262144L
            }
        } else {
            // Outside its mask loading is forced to false, but it is only written to a view under
            // that same mask.
            loading = false
        }

        // Mask 0x8c08 covers checked and both tints, because checked chooses which tint applies.
        val checkedDirtyFlags = dirtyFlags and 0x8c08L
        val iconBackground: Drawable?
        val checkedForTint: Boolean
        if (checkedDirtyFlags != 0L) {
            if (checkedDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or if (checked) 33554432L else 16777216L
            }
            if ((dirtyFlags and 0x8800L) != 0L) {
                dirtyFlags = dirtyFlags or if (checked) 34359738368L else 17179869184L
            }
            // The icon background is picked by checked from two resource ids and is produced only
            // when checked or a full invalidation is dirty; a tint-only change leaves it null, and
            // the write is skipped under the same mask.
            iconBackground = if ((dirtyFlags and 0x8800L) != 0L) {
                if (checked) {
                    com.bumptech.glide.c_2.g(iconView.context, 2131232147)
                } else {
                    com.bumptech.glide.c_2.g(iconView.context, 2131232148)
                }
            } else {
                null
            }
            checkedForTint = checked
        } else {
            checkedForTint = false
            iconBackground = null
        }

        val showSwitch: Boolean
        val showTitle: Boolean
        if ((dirtyFlags and 0x9000L) != 0L) {
            // Any other control type, including null, hides both the switch and the title.
            showSwitch = controlType == SettingsRowControlTypes.Switch
            showTitle = controlType == SettingsRowControlTypes.TextView
        } else {
            showTitle = false
            showSwitch = false
        }

        var labelMarginStart = 0.0f
        val notSelected: Boolean
        if ((dirtyFlags and 0xa002L) != 0L) {
            val safeUnboxSelected = safeUnbox(selected)
            val marginDirtyFlags = dirtyFlags and 0xa000L
            if (marginDirtyFlags != 0L) {
                if (marginDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (safeUnboxSelected) 134217728L else 67108864L
                }
                // getDimension returns a float in pixels, which is rounded when the margin is
                // applied further down.
                labelMarginStart = if (safeUnboxSelected) {
                    primaryLabel.resources.getDimension(2131165395)
                } else {
                    primaryLabel.resources.getDimension(2131166216)
                }
            }
            notSelected = !safeUnboxSelected
            if ((dirtyFlags and 0xa002L) != 0L) {
                // Bit 0x200000000 marks an unselected or null selection and is the bit hasIcon
                // reads next.
                dirtyFlags = dirtyFlags or if (notSelected) 0x200000000L else 0x100000000L
            }
        } else {
            notSelected = false
        }

        val subtitleVisibilityFlags = dirtyFlags and 0xc000L
        // A null iconResId unboxes to 0, which is View.VISIBLE, so the secondary label is shown.
        val subtitleVisibility = if (subtitleVisibilityFlags != 0L) safeUnbox(iconResId) else 0

        // Example: with selected false and a drawable set, a change to 0x2 hits 0xa002 and sets
        // bit 0x200000000, so hasIcon and then iconVisible are true; with selected true the icon
        // is hidden.
        val hasIcon = (dirtyFlags and 0x200000000L) != 0L && iconDrawable != null

        val rowVisibleFlags = dirtyFlags and 0x8004L
        // A missing visibility value means the row is shown
        val rowVisible = if (rowVisibleFlags != 0L) {
            if (visibleIsNull) true else visible!!
        } else {
            false
        }

        val clickFlags = dirtyFlags and 0x8021L
        val rowClickListener = if (clickFlags != 0L) {
            if (safeUnboxEnabled) null else clickListener
        } else {
            null
        }

        val backgroundFlags = dirtyFlags and 0x8220L
        val rowBackground = if (backgroundFlags != 0L) {
            if (safeUnboxEnabled) null else backgroundDrawable
        } else {
            null
        }

        val tintFlags = dirtyFlags and 0x8c08L
        val iconTintList = if (tintFlags != 0L) {
            // Example: with checked false and textTint set, textTint is applied; after
            // setChecked(true) the 0x8c08 mask is hit again and iconTint replaces it.
            if (!checkedForTint) textTint else iconTint
        } else {
            null
        }

        val iconVisibilityFlags = dirtyFlags and 0xa002L
        if (iconVisibilityFlags != 0L && notSelected) {
            iconVisible = hasIcon
        }

        if ((dirtyFlags and 0x8800L) != 0L) {
            if (checkBox.isChecked != checked) {
                checkBox.isChecked = checked
            }
            if (toggleSwitch.isChecked != checked) {
                toggleSwitch.isChecked = checked
            }
            iconView.background = iconBackground
        }
        if ((dirtyFlags and 0x8080L) != 0L) {
            ListFindAdapters.setVisibleOrGone(container, loading)
        }
        if ((dirtyFlags and 0x9000L) != 0L) {
            ListFindAdapters.setVisibleOrGone(toggleSwitch, showSwitch)
            ListFindAdapters.setVisibleOrGone(titleView, showTitle)
        }
        if ((0x8000L and dirtyFlags) != 0L) {
            // Listeners are wired only on a full invalidation; later variable changes never
            // reattach them.
            CompoundButtonBindings.setListeners(toggleSwitch, null, mCallback1)
        }
        if ((dirtyFlags and 0x8100L) != 0L) {
            TextBindings.setText(titleView, title)
        }
        if ((0x8002L and dirtyFlags) != 0L) {
            iconView.setImageDrawable(iconDrawable)
        }
        // setImageTintList needs API 21, so on older builds the tint step is skipped.
        if (tintFlags != 0L && getBuildSdkInt() >= 21) {
            iconView.setImageTintList(iconTintList)
        }
        if (iconVisibilityFlags != 0L) {
            ListFindAdapters.setVisibleOrGone(iconView, iconVisible)
        }
        if (backgroundFlags != 0L) {
            rootLayout.background = rowBackground
        }
        if (clickFlags != 0L) {
            rootLayout.setOnClickListener(rowClickListener)
        }
        if (rowVisibleFlags != 0L) {
            ListFindAdapters.setVisibleOrGone(rootLayout, rowVisible)
        }
        if ((0x8040L and dirtyFlags) != 0L) {
            TextBindings.setText(primaryLabel, label)
        }
        if ((dirtyFlags and 0x8020L) != 0L) {
            primaryLabel.setTextColor(labelColor)
            secondaryLabel.setTextColor(subtitleColor)
        }
        if ((dirtyFlags and 0xa000L) != 0L) {
            val labelView: View = primaryLabel
            // Rounds the float dimension to whole pixels for marginStart.
            val marginStart = Math.round(labelMarginStart)
            val layoutParams = labelView.layoutParams
            val params: ViewGroup.MarginLayoutParams? =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            if (params != null) {
                params.marginStart = marginStart
            }
            labelView.layoutParams = params
        }
        if ((dirtyFlags and 0x8010L) != 0L) {
            TextBindings.setText(secondaryLabel, subtitle)
        }
        if (subtitleVisibilityFlags != 0L) {
            secondaryLabel.visibility = subtitleVisibility
        }
    }

    companion object {
        // View ids without bound expressions, mapped to their binding index
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363507, 8)
        }
    }


}
