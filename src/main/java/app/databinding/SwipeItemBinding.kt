/*
 * Binds six plain variables (icon, title, subtitle, address, button text, enabled) to a swipeable
 * item layout. Each setter stores its value, sets one dirty bit and requests a rebind, and
 * executeBindings writes only the views whose bits are set. The bits are 0x1 icon, 0x2 subtitle,
 * 0x4 title, 0x8 address, 0x10 button text, 0x20 enabled and 0x40 full refresh. A missing icon
 * falls back to a default drawable, and a missing address or button text hides its view. Nothing
 * is observed, so onFieldChange never requests a rebind.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ViewBindings
import app.ui.helpers.setVisibilityWithTransition
import fi.melranex.R
import fi.melranex.customview.SwipeConstraintLayout
import app.ui2.ViewTransitionListener

class SwipeItemBinding(
    bindingComponent: Any?,
    root: View,
    logoImage: ImageView,
    addressText: TextView,
    iconImage: ImageView,
    titleText: TextView,
    subtitleText: TextView,
    swipeLayout: SwipeConstraintLayout,
    actionText: TextView
) : SwipeChargeBinding(
    bindingComponent, root, logoImage, titleText, iconImage, subtitleText, addressText, swipeLayout, actionText
) {

    @JvmField
    var mDirtyFlags = 0L

    override fun setVariable(
        variableId: Int, value: Any?
    ): Boolean {
        // Maps each known variable id to its setter; an unknown id returns false and stores
        // nothing.
        when {
            60 == variableId -> {
                setIcon(value as Drawable?)
            }
            99 == variableId -> {
                setSubtitle(value as String?)
            }
            139 == variableId -> {
                setTitle(value as String?)
            }
            35 == variableId -> {
                setAddress(value as String?)
            }
            109 == variableId -> {
                setButtonText(value as String?)
            }
            104 == variableId -> {
                setEnabled(value as Boolean?)
            }
            else -> return false
        }
        return true
    }

    override fun setAddress(
        value: String?
    ) {
        address = value
        synchronized(this) {
            // Through mask 0x48, this bit drives both the address text and its visibility.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setIcon(value: Drawable?) {
        icon = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setSubtitle(value: String?) {
        subtitle = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(99)
        super.requestRebind()
    }

    override fun setEnabled(value: Boolean?) {
        enabled = value
        synchronized(this) {
            // This bit drives only the swipe layout transition.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }

    override fun setButtonText(value: String?) {
        buttonText = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(109)
        super.requestRebind()
    }

    override fun setTitle(value: String?) {
        title = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(139)
        super.requestRebind()
    }

    public override fun executeBindings() {
        //region Variables
        var mDirtyFlags: Long
        // Snapshot and clear under the lock, so a setter called during the pass leaves its bit for
        // the next one.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var mIcon: Drawable? = this.icon
        val mSubtitle = this.subtitle
        val mTitle = this.title
        val mAddress = this.address
        val mButtonText = this.buttonText
        val mEnabled = this.enabled
        var mIconIsNull = false
        //endregion

        //region Compute icon is null
        if (0x41L and mDirtyFlags != 0L) {
            // Records the null check as 0x100 (null) or 0x80 (present); the fallback below relies
            // on the local flag.
            mIconIsNull = mIcon == null
            mDirtyFlags = if (mIconIsNull) {
                mDirtyFlags or 0x100L
            } else {
                mDirtyFlags or 0x80L
            }
        }
        //endregion
        val mAddressIsNotNull = mDirtyFlags and 0x48L != 0L && mAddress != null
        // These flags are false when their bits are clear, but each is used only inside the block
        // guarded by the same mask.
        val mButtonTextIsNotNull = mDirtyFlags and 0x50L != 0L && mButtonText != null
        // safeUnbox turns a null enabled value into false.
        val mEnabledUnboxed =
            if (mDirtyFlags and 0x60L != 0L) ViewDataBinding.safeUnbox(mEnabled) else false

        // A missing icon falls back to the default drawable
        if (0x41L and mDirtyFlags != 0L) {
            // Example: setIcon(null) sets 0x1, so this branch loads the default drawable, and the
            // logo image shows it instead of being cleared.
            if (mIconIsNull) {
                mIcon = com.bumptech.glide.c_2.g(logoImage.context, 2131232471)
            }
        } else {
            mIcon = null
        }
        // A null address clears the text and hides the view. Any non-null address, even an empty
        // one, keeps the view visible.
        if (mDirtyFlags and 0x48L != 0L) {

            //region Address text
            TextViewBindingAdapter.setText(addressText, mAddress)
            ViewBindings.setVisibleOrGone(addressText, mAddressIsNotNull)
            //endregion
        }
        if (0x41L and mDirtyFlags != 0L) {
            logoImage.setImageDrawable(mIcon)
        }
        if (mDirtyFlags and 0x44L != 0L) {
            TextViewBindingAdapter.setText(titleText, mTitle)
        }
        if (0x42L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleText, mSubtitle)
        }
        // The transition starts only when the layout's target visibility differs from the enabled
        // value, so passes that repeat the same value do not restart it. A transition listener is
        // attached only when the layout is being shown.
        if (mDirtyFlags and 0x60L != 0L) {

            //region Swipe layout enabled
            if (ViewBindings.getTargetVisibility(swipeLayout) != mEnabledUnboxed) {
                swipeLayout.setVisibilityWithTransition(
                    mEnabledUnboxed,
                    transitionListener = if (mEnabledUnboxed) ViewTransitionListener(swipeLayout, 0) else null
                )
            }
            //endregion
        }
        if (mDirtyFlags and 0x50L != 0L) {
            TextViewBindingAdapter.setText(actionText, mButtonText)
            // Follows the same rule as the address: a null button text hides the action text.
            ViewBindings.setVisibleOrGone(actionText, mButtonTextIsNotNull)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every mask, so a full refresh rewrites all views.
            mDirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // No observable fields are registered, so there is never a field change to act on.
        return false
    }

    companion object {

        /**
         * Maps the logo image id to slot 6 of the view array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.logo_image, 6)
        }
    }
}
