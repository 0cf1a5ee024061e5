/*
 * Drives a privacy-and-about screen made of a scroll view, a linear layout and four included item
 * bindings. It fills the items from string and boolean resources and from two state flows of the
 * bound view model. setSellerDetails stores the model and sets bit 0x40. invalidateAll sets 0x80,
 * which writes the fixed titles and subtitles. Flow emissions arrive in onFieldChange and set 0x2
 * (image URL flow) or 0x20 (consent flow). executeBindings updates this layout, then runs the four
 * child bindings so their new values show in the same pass. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the children.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import binding.ViewBindings
import fi.melranex.R
import app.ui.helpers.InputChecks
import fi.melranex.features.profile.legal.PrivacyAndLegalViewModel as SellerDetailsViewModel
import java.util.Locale

/**
 * The six-slot array from mapBindings holds the scroll view (0), the linear layout (1) and the
 * four included bindings (2 to 5). The parent receives the included bindings in reverse slot
 * order, 5 down to 2.
 */
class PrivacyAndAboutBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : SellerDetailsBinding(
    null,
    view,
    bindings[5] as SettingsDialogBinding?,
    bindings[4] as SettingsDialogBinding?,
    bindings[3] as SettingsDialogBinding?,
    bindings[2] as SettingsDialogBinding?
) {

    /**
     * Starts with every bit set; the init block's invalidateAll then replaces it with 0x80.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Maps the inflated view tree into six slots, using the include table in the companion object.
     */
    constructor(view: View) : this(
        view, ViewDataBinding.mapBindings(null, view, 6, sIncludes, null)
    )

    init {
        // Each included binding is attached as a child of this one, and the two plain views have
        // their layout tags cleared. All of this happens before the first invalidateAll, which in
        // turn invalidates the children.
        setContainedBinding(primaryButton)
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as LinearLayout).tag = null
        setContainedBinding(secondaryButton)
        setContainedBinding(tertiaryButton)
        setContainedBinding(quaternaryButton)
        // The root is tagged with this binding first; the full refresh runs last, once every view
        // and child is in place.
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(
        variableId: Int, value: Any?
    ): Boolean {
        // Only variable id 149 is accepted; other ids return false and store nothing.
        return if (149 == variableId) {
            setSellerDetails(value as SellerDetailsViewModel?)
            true
        } else {
            false
        }
    }

    override fun setSellerDetails(
        value: SellerDetailsViewModel?
    ) {
        sellerDetails = value
        synchronized(this) {
            // 0x40 is part of the 0xc2 and 0xe0 masks, so a new model re-reads both flows but does
            // not rewrite the fixed texts, which need 0x80.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(149)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mySellerDetails = sellerDetails

        var mySellerDetailsGetImageUrlValue: Boolean? = null
        // Mask 0xc2 means image URL flow (0x2), new model (0x40) or full refresh (0x80). The flow
        // sits at local field id 1. Its value is read as a Boolean, and it stays null when there
        // is no model.
        if (mDirtyFlags and 0xc2L != 0L) {
            val mySellerDetailsGetImageUrl =
                mySellerDetails?.imageUrl
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mySellerDetailsGetImageUrl)
            mySellerDetailsGetImageUrlValue = mySellerDetailsGetImageUrl?.value as Boolean?
        }

        // The flow below is only needed when the resource flag is false
        if (mDirtyFlags and 0xe0L != 0L) {
            // 0xe0 adds the consent flow bit 0x20 to the model and refresh bits. The boolean
            // resource picks 0x200 (true) or 0x100 (false), and only 0x100 lets the next block
            // read and register the consent flow.
            mDirtyFlags = if (root.resources.getBoolean(2131034201)) {
                mDirtyFlags or 0x200L
            } else {
                mDirtyFlags or 0x100L
            }
        }

        var mySellerDetailsGetConsentRequiredUkValue = false
        // Local field id 5. safeUnbox turns a missing model, flow or value into false.
        if (mDirtyFlags and 0x100L != 0L) {
            val mySellerDetailsGetConsentRequiredUk =
                mySellerDetails?.consentRequiredUk
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, mySellerDetailsGetConsentRequiredUk)
            mySellerDetailsGetConsentRequiredUkValue =
                ViewDataBinding.safeUnbox(mySellerDetailsGetConsentRequiredUk?.value as Boolean?)
        }

        var androidGetBooleanValue = false
        if (mDirtyFlags and 0xe0L != 0L) {
            // Example: when the resource is true, the result is true whatever the consent value.
            // When it is false, a consent value of true gives true, and having no model gives
            // false, which hides the secondary item below.
            androidGetBooleanValue =
                if (root.resources.getBoolean(2131034201)) true else mySellerDetailsGetConsentRequiredUkValue
        }

        // Only invalidateAll sets 0x80, so these fixed resource texts and flags are written once
        // per full refresh, not on model or flow changes.
        if (0x80L and mDirtyFlags != 0L) {

            //region Primary button
            ViewBindings.setVisibleOrGone(
                primaryButton.root, root.resources.getBoolean(2131034137)
            )
            // The primary item's container visibility comes straight from a boolean resource,
            // while false is passed separately to the child's own visible variable.
            primaryButton.setVisible(false)
            primaryButton.setSubtitle(root.resources.getString(2132017716))
            //endregion

            //region Secondary button
            secondaryButton.setVisible(false)
            secondaryButton.setSubtitle(root.resources.getString(2132018130))
            //endregion

            //region Tertiary button
            tertiaryButton.setTitle(root.resources.getString(2132018218))
            tertiaryButton.setVisible(false)
            // The string is lowercased with the default locale first, then InputChecks.capitalize
            // is applied to the result.
            tertiaryButton.setSubtitle(
                InputChecks.capitalize(root.resources.getString(2132017706).lowercase(Locale.getDefault()))
            )
            //endregion

            //region Quaternary button
            quaternaryButton.setTitle(root.resources.getString(2132018665))
            quaternaryButton.setVisible(false)
            quaternaryButton.setSubtitle(root.resources.getString(2132018664))
            //endregion
        }

        //region Secondary button container
        if (mDirtyFlags and 0xe0L != 0L) {
            // Uses the same mask 0xe0 as the combined value above, so the visibility changes
            // exactly when that value was recomputed.
            ViewBindings.setVisibleOrGone(secondaryButton.root, androidGetBooleanValue)
        }
        //endregion

        //region Quaternary button container
        if (mDirtyFlags and 0xc2L != 0L) {
            // With no model the value is null and is passed through as is.
            ViewBindings.setVisibleOrGone(quaternaryButton.root, mySellerDetailsGetImageUrlValue)
        }
        //endregion

        quaternaryButton.executeBindingsInternal()
        // The four child passes run last, after this pass has pushed their variables and container
        // visibility. Each child therefore shows the new values without waiting for its own
        // scheduled pass.
        tertiaryButton.executeBindingsInternal()
        secondaryButton.executeBindingsInternal()
        primaryButton.executeBindingsInternal()
    }

    /**
     * Pending if this binding has any bit set or any child has its own pending work. The lock is
     * released before the children are asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (quaternaryButton.hasPendingBindings()) true
        else if (tertiaryButton.hasPendingBindings()) true
        else if (secondaryButton.hasPendingBindings()) true
        else primaryButton.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 alone matches the 0x80, 0xc2 and 0xe0 masks. Every child is also invalidated,
            // so the whole tree rebinds together.
            mDirtyFlags = 0x80L
        }
        quaternaryButton.invalidateAll()
        tertiaryButton.invalidateAll()
        secondaryButton.invalidateAll()
        primaryButton.invalidateAll()
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {

        // Local field id 1 is the image URL flow and 5 the consent flow. Each handler accepts only
        // field id 0, and a true result asks the runtime to rebind.
        return when (localFieldId) {
            1 -> {

                //region Image URL flow
                this.onFieldChange1(fieldId)
                //endregion
            }
            2 -> {

                //region Privacy and about item
                this.onFieldChange2(fieldId)
                //endregion
            }
            3 -> {

                //region Privacy and about item
                this.onFieldChange3(fieldId)
                //endregion
            }
            0 -> {

                //region Privacy and about item
                this.onFieldChange0(fieldId)
                //endregion
            }
            4 -> {

                //region Privacy and about item
                this.onFieldChange4(fieldId)
                //endregion
            }
            5 -> {

                //region Get consent required UK
                this.onFieldChange5(fieldId)
                //endregion
            }
            else -> {
                false
            }
        }
    }

    private fun onFieldChange1(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                true
            }
            else -> false
        }
    }

    /**
     * The bits 0x1, 0x4, 0x8 and 0x10, set by the handlers for ids 0, 2, 3 and 4, appear in no
     * mask of executeBindings. They only keep hasPendingBindings true until the next pass clears
     * them.
     */
    private fun onFieldChange2(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                true
            }
            else -> false
        }
    }

    private fun onFieldChange3(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                true
            }
            else -> false
        }
    }

    private fun onFieldChange0(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }

    private fun onFieldChange4(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                true
            }
            else -> false
        }
    }

    private fun onFieldChange5(
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                true
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(
        lifecycleOwner: LifecycleOwner?
    ) {
        // Forwarded to each child so they bind under the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner)
        quaternaryButton.setLifecycleOwner(lifecycleOwner)
        tertiaryButton.setLifecycleOwner(lifecycleOwner)
        secondaryButton.setLifecycleOwner(lifecycleOwner)
        primaryButton.setLifecycleOwner(lifecycleOwner)
    }

    companion object {

        /**
         * Six slots, matching the count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(6)

        /**
         * Declares that the view in slot 1 includes four copies of the item layout, mapped in
         * order to slots 2 to 5.
         */
        init {

            //region Included views with IDs
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "privacy_and_about_item",
                    "privacy_and_about_item",
                    "privacy_and_about_item",
                    "privacy_and_about_item"
                ),
                intArrayOf(2, 3, 4, 5),
                intArrayOf(
                    R.layout.privacy_and_about_item,
                    R.layout.privacy_and_about_item,
                    R.layout.privacy_and_about_item,
                    R.layout.privacy_and_about_item
                )
            )
            //endregion
        }
    }
}
