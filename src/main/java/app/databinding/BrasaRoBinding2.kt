/*
 * Binds a charging-tag detail screen to a BrasaRoViewModel. The selected card's title,
 * description, hint and plug-and-charge flag drive the texts, the icon, which views show and
 * whether the included text field is required. Setters and change callbacks only set bits in
 * mDirtyFlags under a lock; g() later takes and clears those bits in one step and rebinds only
 * what they select. The included tagsList binding is invalidated, asked for pending work and
 * handed the lifecycle owner along with this one. The constructor ends with o(), so the first g()
 * sees a full invalidation.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import fi.melranex.R
import fi.melranex.features.profile.brasaro.BrasaRoViewModel
import fi.melranex.features.profile.model.BrasaRoDisplayable
import app.flow.core.FlowUtils

class BrasaRoBinding2(
    bindingComponent: Any?,
    root: View,
    titleView: TextView,
    icon: ImageView,
    actionButton: Button,
    clearableEdit: SettingsItemBinding,
    scrollContainer: ScrollView,
    tagDetailsGroup: Group,
    editIcon: ImageView,
    saveButton: TextView,
    topContainer: ConstraintLayout,
    summaryView: TextView,
    tagName: TextView,
    tagSubtitle: TextView,
) : BrasaRoBinding(
    bindingComponent,
    root,
    titleView,
    icon,
    actionButton,
    clearableEdit,
    scrollContainer,
    tagDetailsGroup,
    editIcon,
    saveButton,
    topContainer,
    summaryView,
    tagName,
    tagSubtitle
) {
    constructor(root: View) : this(root, Y.n_2.q(root, 12, INCLUDES, VIEW_ID_MAP))

    // The views of fragment_charging_tags_item by slot: 0 the scroll view, 1 to 6 the bound views, 7 the
    // included field, 8 to 11 those found by id.
    private constructor(root: View, views: Array<Any?>) : this(
        null, root, views[11] as TextView, views[8] as ImageView, views[9] as Button, views[7] as SettingsItemBinding,
        views[0] as ScrollView, views[6] as Group, views[2] as ImageView, views[10] as TextView, views[1] as ConstraintLayout,
        views[3] as TextView, views[4] as TextView, views[5] as TextView,
    ) {
        // Only slots 0 to 6 are cast to View here; slot 7 holds a binding, not a view.
        for (i in 0..6) (views[i] as View).tag = null
        setContainedBinding(tagsList)
        z(root)
        // Runs after every field is assigned: it sets bit 8, which every branch of g() includes,
        // and it invalidates tagsList as well.
        o()
    }

    /**
     * Dirty bits: 1 is a new tags value, 2 is a change in the included tagsList, 4 is a new
     * chargingTag and 8 is a full invalidation from o(). g() may also set 16 or 32 on its local
     * copy.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Stores the view model and sets bit 4; 149 is the same variable id that B() routes here.
     */
    override fun setChargingTag(chargingTag: BrasaRoViewModel?) {
        this.chargingTag = chargingTag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        e(149)
        u()
    }

    /**
     * Pending work counts if any bit here is set or if the included tagsList reports pending
     * work of its own.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The lock is released before tagsList is asked, so this method never holds both bindings'
        // locks at once.
        if (tagsList.m()) {
            return true
        }
        return false
    }

    /**
     * Replaces any pending bits with 8 alone; 8 falls inside both the 0xd mask and the first-bind
     * check, so the next g() redoes every view.
     */
    override fun o() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        tagsList.o()
        u()
    }

    /**
     * Local field 0 is chargingTag.tags and local field 1 is the tagsList include. Only
     * fieldId 0 marks the binding dirty.
     */
    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeChargingTagTags(obj as Yb.u_2<*>?, fieldId)
            }
            1 -> {
                return onChangeClearableEdit(obj as SettingsItemBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeChargingTagTags(chargingTagTags: Yb.u_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeClearableEdit(tagsList: SettingsItemBinding?, fieldId: Int): Boolean {
        // Bit 2 lies outside both masks g() tests, so it only makes m() report pending work until
        // the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun B(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            149 -> {
                setChargingTag(value as BrasaRoViewModel?)
                return true
            }
        }
        return false
    }

    override fun g() {
        var mDirtyFlagsLocal: Long
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val chargingTag = this.chargingTag
        // 0xd is bits 1, 4 and 8. Example: after setChargingTag the flags are 4, and 4 and 13 is
        // 4, so values are recomputed; a tagsList-only change gives 2, and 2 and 13 is 0, so only
        // the final tagsList call runs.
        val tagsDirtyFlags = mDirtyFlagsLocal and 0xdL
        var isPlugAndCharge = false
        var tagNameText: String? = null
        var subtitleText: String? = null
        var helperText: String? = null
        var nameVisible = false
        var chargingIcon: Drawable? = null
        if (tagsDirtyFlags != 0L) {
            // selectedCard is read again on every recompute, so a new view model's card replaces
            // the old one; 0 is the local field id that s() routes to onChangeChargingTagTags.
            val chargingTagTags = chargingTag?.selectedCard
            Y.p_2.g(this, 0, chargingTagTags)
            // With a null view model, card or value the defaults hold: not plug-and-charge and all
            // texts null, so the tags icon shows, the field is required, the group is visible, the
            // summary is gone and the name is hidden.
            val chargingTagTagsValue = chargingTagTags?.value as BrasaRoDisplayable?
            if (chargingTagTagsValue != null) {
                isPlugAndCharge = chargingTagTagsValue.isPlugAndChargeTag
                subtitleText = chargingTagTagsValue.description
                helperText = chargingTagTagsValue.hint
                tagNameText = chargingTagTagsValue.title
            }
            if (tagsDirtyFlags != 0L) {
                mDirtyFlagsLocal = mDirtyFlagsLocal or if (isPlugAndCharge) 32L else 16L
            }
            chargingIcon = com.bumptech.glide.c_2.g(
                chevron.context,
                if (isPlugAndCharge) R.drawable.icon_charging_anywhere else R.drawable.icon_charging_tags
            )
            // TextUtils.isEmpty is true for a null title as well as a zero-length one, so either
            // hides the name view.
            nameVisible = !TextUtils.isEmpty(tagNameText)
        }

        // First bind after invalidation: static texts and the minimum height of the top container
        if ((mDirtyFlagsLocal and 8L) != 0L) {
            tagsList.setHint(e.resources.getString(2132018013))
            val rootLayout = this.rootLayout
            val context: Context = e.context
            // The container is at least the screen height minus the status bar height; for example
            // 2400 px minus 96 px gives 2304 px.
            rootLayout.minHeight =
                context.resources.displayMetrics.heightPixels - FlowUtils.getStatusBarHeight(e.context)
        }
        // Plug-and-charge tags make the field optional, hide the group and show the summary; other
        // tags do the reverse. The name view shows the title and is hidden when it is empty, and
        // the description goes to the hint view.
        if ((mDirtyFlagsLocal and 0xdL) != 0L) {
            tagsList.setHelperText(helperText)
            tagsList.setRequired(!isPlugAndCharge)
            group.setVisibleOrGone(!isPlugAndCharge)
            chevron.setImageDrawable(chargingIcon)
            summaryView.setVisibleOrGone(isPlugAndCharge)
            Vb.J_2.r(detailView, tagNameText)
            detailView.setVisibleOrGone(nameVisible)
            Vb.J_2.r(hintView, subtitleText)
        }
        tagsList.h()
    }

    /**
     * Forwards the lifecycle owner to tagsList after the base class takes it.
     */
    override fun y(lifecycleOwner: androidx.lifecycle.y_2?) {
        super.y(lifecycleOwner)
        tagsList.y(lifecycleOwner)
    }

    companion object {
        @JvmField
        val INCLUDES: a1.t_2 = a1.t_2(12)

        @JvmField
        val VIEW_ID_MAP: SparseIntArray

        init {
            INCLUDES.N(
                1,
                intArrayOf(7),
                intArrayOf(R.layout.clearable_edit_text_with_icon),
                arrayOf("clearable_edit_text_with_icon")
            )
            VIEW_ID_MAP = SparseIntArray()
            VIEW_ID_MAP.put(R.id.titleView, 8)
            VIEW_ID_MAP.put(R.id.icon, 9)
            VIEW_ID_MAP.put(R.id.saveButton, 10)
            VIEW_ID_MAP.put(R.id.scrollContainer, 11)
        }
    }
}
