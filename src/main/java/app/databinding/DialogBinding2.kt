/*
 * Binds a SolidLoadingViewModel to a dialog layout. setModel stores the model and sets a dirty
 * bit, and executeBindings later reads the model's four state flows and a few plain properties
 * into the title, subtitle, logo, button and animation views. Each source owns one bit of
 * mDirtyFlags: 0x1 subtitle margin flow, 0x2 button visibility flow, 0x4 subtitle flow, 0x8 title
 * flow, 0x10 model and 0x20 full refresh. Each view update runs only when its mask has a set bit.
 * Flow emissions come back through onFieldChange, which sets the matching flow bit and asks for
 * another pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ViewBindings
import fi.melranex.R
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.ui.common.dialog.SolidLoadingViewModel

/**
 * Holds no views of its own: every view passed in goes straight to DialogBinding, and this class
 * adds only the dirty-bit bookkeeping and the binding logic.
 */
class DialogBinding2(
    bindingComponent: Any?,
    root: View,
    background: View,
    icon: ImageView,
    container: ConstraintLayout,
    actionButton: Button,
    logo: ImageView,
    animationView: MelranexAnimationView,
    titleText: TextView,
    subtitleText: TextView
) : DialogBinding(
    bindingComponent, root, background, icon, container, actionButton, logo, animationView, titleText, subtitleText
) {

    /**
     * One ClickAction is kept for the life of the binding and only retargeted to the current model
     * on each pass, so a rebind does not allocate a new listener.
     */
    @JvmField
    var mCachedHolder: ClickAction? = null

    /**
     * Reads and writes happen under synchronized(this), so a bit set by a setter or flow callback
     * is never lost to the read-and-clear in executeBindings.
     */
    @JvmField
    var mDirtyFlags = 0L

    override fun setVariable(
        variableId: Int, value: Any?
    ): Boolean {
        // Only variable id 146 is accepted; any other id returns false, which tells the caller
        // this binding has no such variable.
        return if (146 == variableId) {
            setModel(value as SolidLoadingViewModel?)
            true
        } else {
            false
        }
    }

    override fun setModel(
        value: SolidLoadingViewModel?
    ) {
        // The model is stored before its bit is raised, so the pass scheduled by requestRebind
        // always sees the new model.
        mModel = value
        synchronized(this) {
            // Every model-derived mask below includes 0x10, so a new model refreshes all views and
            // re-registers all four flows.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(146)
        super.requestRebind()
    }

    public override fun executeBindings() {

        //region Variables
        var mDirtyFlags: Long
        // Snapshot and clear under the lock: bits set by a callback after this point stay in the
        // field and trigger the next pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mModel = this.mModel
        //endregion

        if (mDirtyFlags and 0x20L != 0L) {
            // Only on a full refresh, this records the boolean resource's outcome as 0x80 (true)
            // or 0x40 (false); the background step further down reads the same resource itself.
            mDirtyFlags = if (actionButton.resources.getBoolean(2131034193)) {
                mDirtyFlags or 0x80L
            } else {
                mDirtyFlags or 0x40L
            }
        }
        var mModelShowAnimation = false
        var mModelLogo: Int? = null
        var mModelClickAction: ClickAction? = null
        var mModelSubtitleTopMarginValue = 0f
        var mModelButtonsVisibleValue: Boolean? = null
        var mModelSubtitleValue: CharSequence? = null
        var mModelTitleValue: CharSequence? = null
        // 0x3f covers all six source bits; with none of them set, no model value is read and every
        // local keeps its default.
        if (mDirtyFlags and 0x3fL != 0L) {
            // Plain model properties and the click holder depend only on a new model or a full
            // refresh, not on flow changes. With a null model they stay null or false, so null is
            // passed as the click action and false as the animation flag below.
            if (mDirtyFlags and 0x30L != 0L && mModel != null) {
                mModelLogo = mModel.timeoutMillis

                //region Click listener holder
                var holder = mCachedHolder
                if (holder == null) {
                    holder = ClickAction(12)
                    mCachedHolder = holder
                }
                // Retargeting the shared holder means clicks go to whichever model was bound most
                // recently.
                holder.mTarget = mModel
                mModelClickAction = holder
                //endregion
                mModelShowAnimation = mModel.isCancelable
            }
            if (mDirtyFlags and 0x31L != 0L) {
                // Registers this flow under local field id 0, the id onFieldChange maps to bit
                // 0x1. A missing model or flow value gives a 0f margin.
                val mModelSubtitleTopMargin = mModel?.titleMargin
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mModelSubtitleTopMargin)
                mModelSubtitleTopMarginValue = (mModelSubtitleTopMargin?.value as Float?) ?: 0f
            }
            if (mDirtyFlags and 0x32L != 0L) {
                val mModelButtonsVisible = mModel?.subtitleMargin
                // Local field id 1. With no model the value stays null and is passed to
                // setVisibleOrGone as is.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mModelButtonsVisible)
                mModelButtonsVisibleValue = mModelButtonsVisible?.value as Boolean?
            }
            if (mDirtyFlags and 0x34L != 0L) {
                val mModelSubtitle = mModel?.subtitleFlow
                // Local field id 2; its emissions set bit 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mModelSubtitle)
                mModelSubtitleValue = mModelSubtitle?.value as CharSequence?
            }
            if (mDirtyFlags and 0x38L != 0L) {
                val mModelTitle = mModel?.titleFlow
                // Local field id 3. Example: a title emission leaves only 0x8 set, so this block
                // and the title setText run, while the click, logo and animation block under mask
                // 0x30 is skipped.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, mModelTitle)
                mModelTitleValue = mModelTitle?.value as CharSequence?
            }
        }
        if (mDirtyFlags and 0x30L != 0L) {
            ViewBindings.setClickListener(icon, mModelClickAction)
            ViewBindings.setClickListener(actionButton, mModelClickAction)
            // A null logo value, as when there is no model, leaves the current image untouched
            // instead of clearing it.
            if (mModelLogo != null) {
                logo.setImageResource(mModelLogo)
            }
            ViewBindings.setVisibleOrGone(animationView, mModelShowAnimation)
        }
        if (mDirtyFlags and 0x32L != 0L) {
            // The icon and the action button share one visibility value.
            ViewBindings.setVisibleOrGone(icon, mModelButtonsVisibleValue)
            ViewBindings.setVisibleOrGone(actionButton, mModelButtonsVisibleValue)
        }

        //region Background
        if (mDirtyFlags and 0x20L != 0L) {
            // Runs only when 0x20 is set (invalidateAll), so the background follows the boolean
            // resource and is not refreshed when the model changes.
            actionButton.background = com.bumptech.glide.c_2.g(
                actionButton.context,
                if (actionButton.resources.getBoolean(2131034193)) 2131232660 else 2131232139
            )
        }
        //endregion

        //region Text title
        if (mDirtyFlags and 0x38L != 0L) {
            TextViewBindingAdapter.setText(titleText, mModelTitleValue)
        }
        //endregion

        //region Text subtitle
        if (mDirtyFlags and 0x34L != 0L) {
            TextViewBindingAdapter.setText(subtitleText, mModelSubtitleValue)
        }
        if (mDirtyFlags and 0x31L != 0L) {
            // Separate from the subtitle text mask 0x34, so a margin emission does not set the
            // text again.
            ViewBindings.setTopMarginDp(subtitleText, mModelSubtitleTopMarginValue)
        }
        //endregion
    }

    /**
     * True while any bit is pending, including flow-change bits not yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. Each mask in executeBindings includes 0x20, so
            // this one bit forces every update.
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // Local field ids are the slots passed to updateStateFlowRegistration: 0 margin, 1 button
        // visibility, 2 subtitle, 3 title. Returning true makes the data binding runtime schedule
        // a rebind.
        when {
            3 == localFieldId -> {
                return onFieldChangeModelTitle(fieldId)
            }
            2 == localFieldId -> {
                return onFieldChangeModelSubtitle(fieldId)
            }
            1 == localFieldId -> {
                return onFieldChangeModelButtonsVisible(fieldId)
            }
            0 == localFieldId -> {
                return onFieldChangeModelSubtitleTopMargin(fieldId)
            }
        }
        return false
    }

    private fun onFieldChangeModelTitle(fieldId: Int): Boolean {
        // Only field id 0, the flow value itself, counts as a change; any other id returns false
        // and schedules nothing. The three handlers below follow the same rule.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onFieldChangeModelSubtitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onFieldChangeModelButtonsVisible(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onFieldChangeModelSubtitleTopMargin(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Maps two view ids to their slots in the view array that is filled when the layout is
         * mapped.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.barrier, 7)
            sViewsWithIds.put(2131362712, 8)
        }
    }
}
