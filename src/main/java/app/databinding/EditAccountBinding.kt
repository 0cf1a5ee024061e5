/*
 * Binds the edit-account screen's views to an EditAccountViewModel (mPanel), an
 * EditAccountInnerViewModel (mViewModel) and two included bindings, commandBar and bldPanel. The
 * setters and onFieldChange only set bits in dirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Each flow read from the view model is passed to ObservableBinder.bind under a local field
 * id n, and a change to it comes back through onFieldChange as bit 2^n. Construction maps the view
 * tree into a 16-slot array, clears view tags, attaches the included bindings and ends with
 * invalidateAll, so the first pass is a full rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.y_2
import Bindings.BindingUtil
import Bindings.ObservableBinder
import app.flow.ObservableState
import kotlinx.coroutines.flow.StateFlow
import app.includes.IncludedViewsMap
import TextHelpers.TextBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.timer.ui.ClickDispatcher
import app.ui2.FieldTextWatcher
import app.ui.helpers.ListFindAdapters as VisibilityBinding
import com.bumptech.glide.c_2
import fi.melranex.customview.ProfileEditText
import fi.melranex.features.profile.account.EditAccountInnerViewModel
import fi.melranex.features.profile.account.EditAccountViewModel
import fi.melranex.refactor.ui.widget.view.PhoneNumberView

/**
 * Takes its views from the array built by bindings(view). The superclass gets slots 1 to 9 and 11
 * to 14 in the order it expects, and init handles slots 0 and 10. These indices must stay in step
 * with includedLayouts and viewIdMap in the companion object.
 */
class EditAccountBinding private constructor(view: View, os: Array<Any?>) :
    ProfileAccountBindingBase(null, view, os[9] as ProfileEditText, os[6] as ProfileEditText, os[1] as LinearLayout, os[11] as ProfileSummaryBinding, os[4] as TextView, os[14] as ConstraintLayout, os[2] as ProfileEditText, os[3] as ProfileEditText, os[5] as PhoneNumberView, os[8] as ProfileEditText, os[13] as ScrollView, os[7] as ProfileEditText, os[12] as FrameTextBinding2) {
    /**
     * executeBindings creates this the first time it is needed and keeps it, so later passes only
     * change its mTarget.
     */
    var clickAction: ClickAction? = null
    /**
     * Nine watchers, each built with its own index from 0 to 8. executeBindings attaches them only
     * on a full rebind: watchers 5 and 6 both go to phoneNumberView, for its text and its error,
     * and the rest go one to each of the other editable views.
     */
    val changeListener0 = AccountFieldWatcher(this, 0)
    val changeListener1 = AccountFieldWatcher(this, 1)
    val changeListener2 = AccountFieldWatcher(this, 2)
    val changeListener3 = AccountFieldWatcher(this, 3)
    val changeListener4 = AccountFieldWatcher(this, 4)
    val changeListener5 = AccountFieldWatcher(this, 5)
    val changeListener6 = AccountFieldWatcher(this, 6)
    val changeListener7 = AccountFieldWatcher(this, 7)
    val changeListener8 = AccountFieldWatcher(this, 8)
    /**
     * Starts with every bit set, but init ends with invalidateAll, which replaces it with 2097152
     * (bit 21 only).
     */
    var dirtyFlags = -1L

    /**
     * Taken from slot 10 instead of from the superclass; executeBindings shows or hides it from
     * the showUpdateInformation state.
     */
    val rootView: View
    init {
        // Tags are cleared on each view held from os, after bindings(view) has already filled that
        // array in the secondary constructor.
        this.firstNameEditText.setTag(null)
        this.lastNameEditText.setTag(null)
        this.contentLayout.setTag(null)
        // Both included bindings are attached before invalidateAll below, which also invalidates
        // them.
        setContainedBinding(this.commandBar)
        this.header2.setTag(null)
        this.emailEditText.setTag(null)
        this.secondaryEditText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        rootView = os[10] as View
        rootView.setTag(null)
        this.phoneNumberView.setTag(null)
        this.buildingNumberEditText.setTag(null)
        this.additionalEditText.setTag(null)
        setContainedBinding(this.bldPanel)
        setRootTag(view)
        // Must come last: it sets dirtyFlags to the full-rebind bit and requests the first pass,
        // which needs every view and included binding above to be in place.
        invalidateAll()
    }

    /**
     * Maps the view tree into the 16-slot array and hands both the view and the array to the
     * private constructor.
     */
    constructor(view: View) : this(view, bindings(view))

    /**
     * Returns false for an unknown id so the caller can tell the variable was not taken; 149 and
     * 146 are the ids that setPanel and setViewModel announce.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A non-null value of the wrong type makes the cast throw ClassCastException instead of
        // returning false.
        when (variableId) {
            149 -> setPanel(variable as EditAccountViewModel?)
            146 -> setViewModel(variable as EditAccountInnerViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only stores the handler and flags it; the views change later, when the requested rebind runs
     * executeBindings.
     */
    override fun setViewModel(innerViewModel: EditAccountInnerViewModel?) {
        this.mViewModel = innerViewModel
        // dirtyFlags is read and written only under the lock on this, so a bit set while
        // executeBindings is taking the flags is not lost.
        synchronized(this) {
            // Bit 20 (1048576) marks mViewModel as changed; only the click-action step reads it.
            dirtyFlags = dirtyFlags or 1048576
        }
        notifyPropertyChanged(146)
        requestRebind()
    }

    /**
     * On the next pass every flow is read again from the new object and passed to
     * ObservableBinder.bind under the same local field ids as before.
     */
    override fun setPanel(viewModel: EditAccountViewModel?) {
        this.mPanel = viewModel
        synchronized(this) {
            // Bit 19 (524288) marks mPanel as changed, which reaches every flow read from the
            // view model.
            dirtyFlags = dirtyFlags or 524288
        }
        notifyPropertyChanged(149)
        requestRebind()
    }

    /**
     * Bit n for n from 0 to 18 stands for local field n, bit 19 for mPanel, bit 20 for mViewModel
     * and bit 21 for a full rebind.
     */
    override fun executeBindings() {
        val flags: Long
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being set lands in the now-empty dirtyFlags and is handled on the next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        // Each variable is read once, so the whole pass works with one pair even if a setter runs
        // during it.
        val classVM = mPanel
        val clickHandler = mViewModel
        // These locals stay null (or false) unless their branch below runs. Each view setter
        // further down uses the same mask as the read that fills its local, so a view is only
        // given a value that was actually read. If one mask changes, its partner must change with
        // it.
        var emailText: String? = null
        var firstNameError: CharSequence? = null
        var firstNameText: String? = null
        var lastNameError: CharSequence? = null
        var cityError: CharSequence? = null
        var lastNameText: String? = null
        var updateState: Boolean? = null
        var cityText: String? = null
        var allCaps = false
        var companyError: CharSequence? = null
        var streetText: String? = null
        var zipError: CharSequence? = null
        var streetError: CharSequence? = null
        var companyText: String? = null
        var zipText: String? = null
        var mobileText: String? = null
        var mobileError: CharSequence? = null

        // 3129342 covers bits 1 to 13, bits 15 to 18, and bits 19 and 21. A change to mViewModel
        // alone (bit 20) therefore skips every read of mPanel.
        if ((flags and 3129342L) != 0L) {
            // 2621448 = 2097152 + 524288 + 8: a full rebind, a new mPanel, or a change in local
            // field 3.
            if ((flags and 2621448L) != 0L) {
                val updateFlow = classVM?.updateInformationFlow
                ObservableBinder.bind(this, 3, updateFlow)
                // For example, a flow value of true makes this false, so
                // commandBar.setExpanded(false) runs near the end of the pass.
                allCaps = !BindingUtil.isTrue(updateFlow?.value as Boolean?)
            }
            // 3127286 is 3129342 without bits 3 and 11. Those are the two ObservableState fields,
            // which are read outside this block.
            if ((flags and 3127286L) != 0L) {
                // With a null mPanel every field lookup below yields null, and the views get
                // null text and errors.
                val fields = classVM?.fieldsByInfo
                // Each outer mask is the OR of its inner ones. Here 2752768 = 2621440 (bits 19 and
                // 21) + 256 (field 8, error) + 131072 (field 17, text).
                if ((flags and 2752768L) != 0L) {
                    val firstName = fields?.get(EditAccountViewModel.UserInfo.NAME_FIRST)
                    if ((flags and 2621696L) != 0L) {
                        val errorFlow = firstName?.errorFlow
                        // Id 8 pairs with bit 256 in onFieldChange. An id given to bind must match
                        // the bit that the masks use for that value.
                        ObservableBinder.bind(this, 8, errorFlow)
                        firstNameError = errorFlow?.value as CharSequence?
                    }
                    if ((flags and 2752512L) != 0L) {
                        val textFlow = firstName?.textFlow
                        ObservableBinder.bind(this, 17, textFlow)
                        firstNameText = textFlow?.value as String?
                    }
                }
                // Email has only a text flow, field 18 (262144), and its value goes to header2
                // instead of an edit view.
                if ((flags and 2883584L) != 0L) {
                    val email = fields?.get(EditAccountViewModel.UserInfo.EMAIL)
                    val textFlow = email?.textFlow
                    ObservableBinder.bind(this, 18, textFlow)
                    emailText = textFlow?.value as String?
                }
                // 2654272 = 2621440 + 64 (field 6, error) + 32768 (field 15, text); the street
                // values end up on additionalEditText.
                if ((flags and 2654272L) != 0L) {
                    val street = fields?.get(EditAccountViewModel.UserInfo.STREET_ADDRESS)
                    if ((flags and 2621504L) != 0L) {
                        val errorFlow = street?.errorFlow
                        ObservableBinder.bind(this, 6, errorFlow)
                        streetError = errorFlow?.value as CharSequence?
                    }
                    if ((flags and 2654208L) != 0L) {
                        val textFlow = street?.textFlow
                        ObservableBinder.bind(this, 15, textFlow)
                        streetText = textFlow?.value as String?
                    }
                }
                // 2630144 = 2621440 + 512 (field 9, error) + 8192 (field 13, text); the company
                // values end up on lastNameEditText.
                if ((flags and 2630144L) != 0L) {
                    val company = fields?.get(EditAccountViewModel.UserInfo.COMPANY)
                    if ((flags and 2621952L) != 0L) {
                        val errorFlow = company?.errorFlow
                        ObservableBinder.bind(this, 9, errorFlow)
                        companyError = errorFlow?.value as CharSequence?
                    }
                    if ((flags and 2629632L) != 0L) {
                        val textFlow = company?.textFlow
                        ObservableBinder.bind(this, 13, textFlow)
                        companyText = textFlow?.value as String?
                    }
                }
                // 2621572 = 2621440 + 4 (field 2, text) + 128 (field 7, error); the zip values end
                // up on buildingNumberEditText.
                if ((flags and 2621572L) != 0L) {
                    val zipCode = fields?.get(EditAccountViewModel.UserInfo.ZIP_CODE_ADDRESS)
                    if ((flags and 2621444L) != 0L) {
                        val textFlow = zipCode?.textFlow
                        ObservableBinder.bind(this, 2, textFlow)
                        zipText = textFlow?.value as String?
                    }
                    if ((flags and 2621568L) != 0L) {
                        val errorFlow = zipCode?.errorFlow
                        ObservableBinder.bind(this, 7, errorFlow)
                        zipError = errorFlow?.value as CharSequence?
                    }
                }
                // 2622480 = 2621440 + 16 (field 4, text) + 1024 (field 10, error); the mobile
                // values go to phoneNumberView instead of an edit text.
                if ((flags and 2622480L) != 0L) {
                    val mobile = fields?.get(EditAccountViewModel.UserInfo.MOBILE)
                    if ((flags and 2621456L) != 0L) {
                        val textFlow = mobile?.textFlow
                        ObservableBinder.bind(this, 4, textFlow)
                        mobileText = textFlow?.value as String?
                    }
                    if ((flags and 2622464L) != 0L) {
                        val errorFlow = mobile?.errorFlow
                        ObservableBinder.bind(this, 10, errorFlow)
                        mobileError = errorFlow?.value as CharSequence?
                    }
                }
                // Example: a new city error calls onFieldChange(16, 0, …), which sets 65536. That
                // bit passes 3129342, 3127286, this mask and 2686976, but not 2625536. So only the
                // error flow is bound again, and later only firstNameEditText.setError runs.
                if ((flags and 2691072L) != 0L) {
                    val city = fields?.get(EditAccountViewModel.UserInfo.CITY_ADDRESS)
                    if ((flags and 2625536L) != 0L) {
                        val textFlow = city?.textFlow
                        ObservableBinder.bind(this, 12, textFlow)
                        cityText = textFlow?.value as String?
                    }
                    if ((flags and 2686976L) != 0L) {
                        val errorFlow = city?.errorFlow
                        ObservableBinder.bind(this, 16, errorFlow)
                        cityError = errorFlow?.value as CharSequence?
                    }
                }
                // 2621474 = 2621440 + 2 (field 1, text) + 32 (field 5, error); the last-name
                // values end up on secondaryEditText.
                if ((flags and 2621474L) != 0L) {
                    val lastName = fields?.get(EditAccountViewModel.UserInfo.NAME_LAST)
                    if ((flags and 2621442L) != 0L) {
                        val textFlow = lastName?.textFlow
                        ObservableBinder.bind(this, 1, textFlow)
                        lastNameText = textFlow?.value as String?
                    }
                    if ((flags and 2621472L) != 0L) {
                        val errorFlow = lastName?.errorFlow
                        ObservableBinder.bind(this, 5, errorFlow)
                        lastNameError = errorFlow?.value as CharSequence?
                    }
                }
            }
            if ((flags and 2623488L) != 0L) {
                val stateFlow = classVM?.showUpdateInformation
                ObservableBinder.bind(this, 11, stateFlow)
                updateState = stateFlow?.value as Boolean?
            }
        }
        // 3145728 = 2097152 + 1048576, so the click action is refreshed only on a full rebind or a
        // new mViewModel.
        val clickFlags = flags and 3145728L
        var action: ClickAction? = null
        // When mViewModel is null, no action is built and no click listener is installed.
        if (clickFlags != 0L && clickHandler != null) {
            action = this.clickAction
            if (action == null) {
                // Built at most once per binding, on the first pass that has both a click bit and
                // a non-null mViewModel.
                action = ClickAction(5)
                this.clickAction = action
            }
            action.mTarget = clickHandler
        }
        if ((flags and 2686976L) != 0L) {
            // firstNameEditText shows the city field: its error here and its text in the next
            // step.
            this.firstNameEditText.setError(cityError)
        }
        if ((flags and 2625536L) != 0L) {
            this.firstNameEditText.setText(cityText)
        }

        // Listeners and fixed values are bound only on a full rebind.
        if ((flags and 2097152L) != 0L) {
            this.firstNameEditText.bindAttrChange(changeListener0)
            this.lastNameEditText.bindAttrChange(changeListener1)
            this.bldPanel.setEnabled(true)
            // The icon and the command bar label below are looked up by resource id through the
            // root view's context and resources.
            this.bldPanel.setRightIcon(c_2.g(this.root.context, 2131232497))
            // The three nulls mean no before, on or after text callbacks; changeListener2 is
            // passed as the text-change notifier for two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.header2, null, null, null, changeListener2)
            this.emailEditText.bindAttrChange(changeListener3)
            this.secondaryEditText.bindAttrChange(changeListener4)
            // phoneNumberView is wired through its inner binding: listener 5 watches the input
            // field's text, and listener 6 runs whenever the view reports an error change.
            val phoneView = this.phoneNumberView
            val textListener = changeListener5
            if (textListener != null) {
                val inputEdit = phoneView.binding.inputField
                inputEdit.addTextChangedListener(FieldTextWatcher(textListener, 2))
            }
            val errorListener = changeListener6
            if (errorListener != null) {
                phoneView.onErrorChanged = { errorListener.onTextChanged() }
            }
            this.buildingNumberEditText.setInputType(144)
            this.buildingNumberEditText.bindAttrChange(changeListener7)
            this.additionalEditText.bindAttrChange(changeListener8)
            this.commandBar.setLabel(this.root.resources.getString(2132018692))
        }
        // lastNameEditText shows the company field, both its error and its text.
        if ((flags and 2621952L) != 0L) {
            this.lastNameEditText.setError(companyError)
        }
        if ((flags and 2629632L) != 0L) {
            this.lastNameEditText.setText(companyText)
        }
        // header2 gets the email text through TextBinding instead of a plain setText.
        if ((flags and 2883584L) != 0L) {
            TextBinding.setTextValue(this.header2, emailText)
        }
        // emailEditText shows the first-name field, both its error and its text.
        if ((flags and 2621696L) != 0L) {
            this.emailEditText.setError(firstNameError)
        }
        if ((flags and 2752512L) != 0L) {
            this.emailEditText.setText(firstNameText)
        }
        // secondaryEditText shows the last-name field.
        if ((flags and 2621472L) != 0L) {
            this.secondaryEditText.setError(lastNameError)
        }
        if ((flags and 2621442L) != 0L) {
            this.secondaryEditText.setText(lastNameText)
        }
        // 2623488 = 2621440 + 2048, so this step runs on a full rebind, a new mPanel, or a
        // change in local field 11.
        if ((flags and 2623488L) != 0L) {
            // The same Boolean drives both rootView's visibility and commandBar's primary state,
            // so the two always change in the same pass.
            VisibilityBinding.setVisibleOrGone(this.rootView, updateState)

            this.commandBar.setPrimary(updateState)
        }
        if ((flags and 2621456L) != 0L) {
            // A null text is skipped, so the phone view keeps its old text. Its error below
            // behaves differently and is cleared by null.
            if (mobileText != null) {
                this.phoneNumberView.text = mobileText
            }
        }
        if ((flags and 2622464L) != 0L) {
            // Assigns the error only when it differs from the current one, so a null error
            // clears the shown error.
            if (this.phoneNumberView.error != mobileError) {
                this.phoneNumberView.error = mobileError
            }
        }
        // The listener goes on the phone view's icon. It is installed only when bit 20 or 21 is
        // set and an action was built above.
        if (clickFlags != 0L) {
            if (action != null) {
                this.phoneNumberView.binding.iconView.setOnClickListener(ClickDispatcher(action, 0))
            }
        }
        // buildingNumberEditText shows the zip field, both its error and its text.
        if ((flags and 2621568L) != 0L) {
            this.buildingNumberEditText.setError(zipError)
        }
        if ((flags and 2621444L) != 0L) {
            this.buildingNumberEditText.setText(zipText)
        }
        // additionalEditText shows the street-address field.
        if ((flags and 2621504L) != 0L) {
            this.additionalEditText.setError(streetError)
        }
        if ((flags and 2654208L) != 0L) {
            this.additionalEditText.setText(streetText)
        }
        // Uses the same mask 2621448 as the step that computed allCaps, so the value is only
        // applied when it was computed.
        if ((flags and 2621448L) != 0L) {
            this.commandBar.setExpanded(allCaps)
        }
        // The included bindings run after this binding's own setters, so the values handed to them
        // above are already in place.
        this.commandBar.executeBindingsInternal()
        this.bldPanel.executeBindingsInternal()
    }

    /**
     * True while this binding has unhandled bits or either included binding still has pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (commandBar.hasPendingBindings()) {
            return true
        }
        if (bldPanel.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with bit 21 instead of adding it. Every mask in executeBindings includes
     * 2097152, so the next pass refreshes every view and runs the full-rebind step again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2097152
        }
        commandBar.invalidateAll()
        bldPanel.invalidateAll()
        requestRebind()
    }

    /**
     * Only whole-object changes count: a nonzero fieldId returns false and sets nothing. Local
     * field n sets bit 2^n; for example, field 12 (city text) sets 4096. The result is true only
     * for ids 0 to 18 with fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, changed: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                val observed = changed as FrameTextBinding2?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            1 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            2 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            3 -> {
                // Fields 3 and 11 are the ObservableState values, updateInformationFlow and
                // showUpdateInformation. Every other id except 0 and 14 is a StateFlow.
                val observed = changed as ObservableState<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            4 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            5 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
            6 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64
                }
                return true
            }
            7 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                return true
            }
            8 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                }
                return true
            }
            9 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 512
                }
                return true
            }
            10 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1024
                }
                return true
            }
            11 -> {
                val observed = changed as ObservableState<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2048
                }
                return true
            }
            12 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4096
                }
                return true
            }
            13 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8192
                }
                return true
            }
            14 -> {
                val observed = changed as ProfileSummaryBinding?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16384
                }
                return true
            }
            15 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32768
                }
                return true
            }
            16 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 65536
                }
                return true
            }
            17 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 131072
                }
                return true
            }
            18 -> {
                val observed = changed as StateFlow<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 262144
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Passes the owner on to both included bindings, so all three bindings share one owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: y_2?) {
        super.setLifecycleOwner(lifecycleOwner)
        commandBar.setLifecycleOwner(lifecycleOwner)
        bldPanel.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Shared by every instance, with the same 16 slots that bindings(view) fills.
         */
        val includedLayouts: IncludedViewsMap = IncludedViewsMap(16)
        val viewIdMap: SparseIntArray

        init {
            // The two included layouts end up in slots 12 and 11, which the constructor casts to
            // FrameTextBinding2 and ProfileSummaryBinding.
            includedLayouts.setIncludes(0, intArrayOf(12), intArrayOf(2131558473), arrayOf("command_bar"))
            includedLayouts.setIncludes(1, intArrayOf(11), intArrayOf(2131558561), arrayOf("fragment_profile_section"))
            // Maps three view ids to slots 13, 14 and 15; the constructor casts slots 13 and 14 to
            // ScrollView and ConstraintLayout.
            viewIdMap = SparseIntArray()
            viewIdMap.put(2131363472, 13)
            viewIdMap.put(2131362483, 14)
            viewIdMap.put(2131362636, 15)
        }

        /**
         * Lives in the companion object because the secondary constructor calls it inside
         * this(...), before any instance exists.
         */
        private fun bindings(view: View): Array<Any?> {
            return BindingUtil.mapBindings(view, 16, includedLayouts, viewIdMap)
        }
    }
}
