/*
 * Binds a registration details screen to a RegistrationBasicDetailsViewModel. Ten of the view
 * model's flows are read into the text fields, the phone input and the labels, and the details
 * flow also drives visibility, the continue button's enabled state and the flag image. All work
 * runs through mDirtyFlags: setViewModel marks the model bit, s() marks one bit per flow, o() asks
 * for a full rebind, and g() takes and clears the flags, then updates only the views whose masks
 * meet that snapshot. Click handling uses three cached BasicDetailListener objects that are
 * pointed at the current view model on each rebind, while eight InputSyncListener instances are
 * wired to the inputs only on a full rebind.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback
import app.ui.helpers.setVisibleOrGone
import Y.n_2
import Y.p_2
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.registration.ui.BasicDetailUiModel
import app.timer.ui.ClickDispatcher
import app.text.TextBindingAdapters
import app.ui2.FieldTextWatcher
import fi.melranex.customview.ProfileEditText
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel
import fi.melranex.refactor.ui.widget.view.PhoneNumberView
import kotlinx.coroutines.flow.t_2

class BasicDetailBindingImpl : BasicDetailScreen {

    companion object {
        /**
         * Maps view ids to slots 14-17 of the 18-slot bindings array filled by n_2.q; the
         * constructor below only reads slots 0-13.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363472, 14)
            sViewsWithIds.put(2131363847, 15)
            sViewsWithIds.put(2131363799, 16)
            sViewsWithIds.put(2131362774, 17)
        }
    }

    /**
     * The three listeners are kept between passes, so g() creates each one once, on the first pass
     * with a non-null view model, and afterwards only updates its value.
     */
    @JvmField
    var flagIconListener: BasicDetailListener? = null
    @JvmField
    var continueListener: BasicDetailListener? = null
    @JvmField
    var phoneFlagListener: BasicDetailListener? = null
    /**
     * The index arguments 0-7 tell the eight InputSyncListener instances apart; g() attaches them
     * only when bit 11 is set.
     */
    @JvmField
    val firstNameFieldtextAttrChanged = InputSyncListener(this, 0)
    @JvmField
    val lastNameFieldtextAttrChanged = InputSyncListener(this, 1)
    @JvmField
    val emailFieldtextAttrChanged = InputSyncListener(this, 2)
    @JvmField
    val passwordFieldtextAttrChanged = InputSyncListener(this, 3)
    @JvmField
    val confirmFieldtextAttrChanged = InputSyncListener(this, 4)
    @JvmField
    val referralFieldtextAttrChanged = InputSyncListener(this, 5)
    @JvmField
    val phoneTextSync = InputSyncListener(this, 6)
    @JvmField
    val phoneErrorSync = InputSyncListener(this, 7)

    // Bits 0-9: observed view model flows, bit 10: view model, bit 11: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * 18 is the size of the bindings array, which covers the 14 views cast below plus the four
     * slots from sViewsWithIds.
     */
    constructor(root: View) : this(root, n_2.q(root, 18, null, sViewsWithIds))

    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[10] as ImageView,
        bindings[13] as Button,
        bindings[9] as ProfileEditText,
        bindings[3] as ProfileEditText,
        bindings[1] as ProfileEditText,
        bindings[8] as ProfileEditText,
        bindings[7] as ProfileEditText,
        bindings[2] as ProfileEditText,
        bindings[11] as ImageView,
        bindings[5] as PhoneNumberView,
        bindings[6] as TextView,
        bindings[12] as TextView,
        bindings[4] as TextView
    ) {
        // Tags on every bound view and on the root layout are cleared before z(root) is called.
        flagIcon.tag = null
        continueButton.tag = null
        firstNameField.tag = null
        lastNameField.tag = null
        emailField.tag = null
        passwordField.tag = null
        confirmField.tag = null
        referralField.tag = null
        clearIcon.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        phoneInput.tag = null
        titleLabel.tag = null
        errorLabel.tag = null
        hintLabel.tag = null
        z(root)
        // o() replaces the initial -1 flags with bit 11 alone, so the first g() pass binds every
        // view and attaches the listeners.
        o()
    }

    /**
     * Only variable id 146 is accepted and routed to setViewModel; any other id returns false and
     * changes nothing.
     */
    override fun B(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (146 == variableId) {
            setViewModel(variable as RegistrationBasicDetailsViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 10 (1024) is set under the lock and is part of every flow mask, for example 3073 = 2048
     * + 1024 + 1, so the next g() pass re-reads all ten flows for the new model.
     */
    override fun setViewModel(viewModel: RegistrationBasicDetailsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }
        e(146)
        u()
    }

    override fun g() {
        // The flags are read and cleared in one locked step, so a change that s() reports while
        // g() is running sets a fresh bit for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // When the view model or its flow is null, these locals keep their defaults, and those
        // defaults are what get written to the views below.
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var confirm: String? = null
        var referral: String? = null
        var phoneNumber: String? = null
        var phoneError: CharSequence? = null
        var phoneVisible: Boolean? = null
        var flagIconListenerValue: BasicDetailListener? = null
        var continueListenerValue: BasicDetailListener? = null
        var phoneFlagListenerValue: BasicDetailListener? = null
        var isAddressMandatory = false
        var nextEnable = false
        var countryName: String? = null
        var flagId = 0
        var error: String? = null
        var helperText: String? = null
        var showHelper = false
        // 4095 covers bits 0-11, so no flow is read unless at least one flag is set.
        if ((dirtyFlags and 4095L) != 0L) {
            // Each block re-reads its flow when its own bit, bit 10 or bit 11 is set. The index
            // passed to p_2.g equals the localFieldId that s() turns into that bit: index 0 here,
            // with bit 1 giving mask 3073.
            if ((dirtyFlags and 3073L) != 0L) {
                val phoneNumberFlow = viewModel?.mobileField
                p_2.g(this, 0, phoneNumberFlow)
                if (phoneNumberFlow != null) {
                    phoneNumber = (phoneNumberFlow as t_2<*>).value as String?
                }
            }

            // The value of emailField is held in lastName and is later written into lastNameField
            // under the same mask, 3074.
            if ((dirtyFlags and 3074L) != 0L) {
                val lastNameFlow = viewModel?.emailField
                p_2.g(this, 1, lastNameFlow)
                if (lastNameFlow != null) {
                    lastName = (lastNameFlow as t_2<*>).value as String?
                }
            }

            if ((dirtyFlags and 3076L) != 0L) {
                // Unlike the other flows this one is read without the t_2 cast, and it is the one
                // case s() casts to StateFlow (case 2).
                val phoneVisibleFlow = viewModel?.countryEnabled
                p_2.g(this, 2, phoneVisibleFlow)
                if (phoneVisibleFlow != null) {
                    phoneVisible = phoneVisibleFlow.value as Boolean?
                }
            }

            if ((dirtyFlags and 3080L) != 0L) {
                // The value of selectedCountry is cast to CharSequence; further down it is
                // compared with phoneInput.error and pushed into it.
                val phoneErrorFlow = viewModel?.selectedCountry
                p_2.g(this, 3, phoneErrorFlow)
                if (phoneErrorFlow != null) {
                    phoneError = phoneErrorFlow.value as CharSequence?
                }
            }

            // Mask 3072 holds only bits 10 and 11, so the listeners are repointed only on a new
            // view model or a full rebind. With a null view model the three values stay null.
            if ((dirtyFlags and 3072L) != 0L && viewModel != null) {
                var flagListener = flagIconListener
                if (flagListener == null) {
                    flagListener = BasicDetailListener(2)
                    flagIconListener = flagListener
                }
                flagListener.value = viewModel
                flagIconListenerValue = flagListener

                var nextListener = continueListener
                if (nextListener == null) {
                    nextListener = BasicDetailListener(0)
                    continueListener = nextListener
                }
                nextListener.value = viewModel
                continueListenerValue = nextListener

                var phoneListener = phoneFlagListener
                if (phoneListener == null) {
                    phoneListener = BasicDetailListener(1)
                    phoneFlagListener = phoneListener
                }
                phoneListener.value = viewModel
                phoneFlagListenerValue = phoneListener
            }

            if ((dirtyFlags and 3088L) != 0L) {
                val detailFlow = viewModel?.details
                p_2.g(this, 4, detailFlow)
                var detail: BasicDetailUiModel? = null
                if (detailFlow != null) {
                    detail = (detailFlow as t_2<*>).value as BasicDetailUiModel?
                }

                // With no detail, every derived value keeps its default: nextEnable false disables
                // the continue button, isAddressMandatory false hides the mandatory-address views,
                // flagId stays 0 and the strings stay null.
                if (detail != null) {
                    isAddressMandatory = detail.isAddressMandatory
                    nextEnable = detail.nextEnable
                    countryName = detail.countryName
                    flagId = detail.flagId
                    error = detail.error
                    helperText = detail.helperText
                }

                // showHelper depends only on helperText; for example, a helperText of "Use your
                // legal name" gives true, and hintLabel is then shown with that text.
                showHelper = helperText != null
            }

            if ((dirtyFlags and 3104L) != 0L) {
                val referralFlow = viewModel?.lastNameField
                p_2.g(this, 5, referralFlow)
                if (referralFlow != null) {
                    referral = (referralFlow as t_2<*>).value as String?
                }
            }

            if ((dirtyFlags and 3136L) != 0L) {
                val emailFlow = viewModel?.firstNameField
                p_2.g(this, 6, emailFlow)
                if (emailFlow != null) {
                    email = (emailFlow as t_2<*>).value as String?
                }
            }

            if ((dirtyFlags and 3200L) != 0L) {
                val confirmFlow = viewModel?.streetField
                p_2.g(this, 7, confirmFlow)
                if (confirmFlow != null) {
                    confirm = (confirmFlow as t_2<*>).value as String?
                }
            }

            if ((dirtyFlags and 3328L) != 0L) {
                val passwordFlow = viewModel?.postalField
                p_2.g(this, 8, passwordFlow)
                if (passwordFlow != null) {
                    password = (passwordFlow as t_2<*>).value as String?
                }
            }

            if ((dirtyFlags and 3584L) != 0L) {
                val firstNameFlow = viewModel?.cityField
                p_2.g(this, 9, firstNameFlow)
                if (firstNameFlow != null) {
                    firstName = (firstNameFlow as t_2<*>).value as String?
                }
            }
        }

        // setOnClickCallback receives null when there is no view model, but the phone container's
        // click listener is only set when a listener exists.
        if ((dirtyFlags and 3072L) != 0L) {
            flagIcon.setOnClickCallback(flagIconListenerValue)
            continueButton.setOnClickCallback(continueListenerValue)
            if (phoneFlagListenerValue != null) {
                phoneInput.binding.container.setOnClickListener(ClickDispatcher(phoneFlagListenerValue, 0))
            }
        }

        // The details values are applied together; isAddressMandatory shows or hides
        // firstNameField, passwordField, confirmField and titleLabel at once.
        if ((dirtyFlags and 3088L) != 0L) {
            continueButton.isEnabled = nextEnable
            firstNameField.setVisibleOrGone(isAddressMandatory)
            lastNameField.setError(error)
            passwordField.setVisibleOrGone(isAddressMandatory)
            confirmField.setVisibleOrGone(isAddressMandatory)
            clearIcon.setImageResource(flagId)
            titleLabel.setVisibleOrGone(isAddressMandatory)
            TextBindingAdapters.setTextOrHide(errorLabel, countryName)
            TextBindingAdapters.setTextOrHide(hintLabel, helperText)
            hintLabel.setVisibleOrGone(showHelper)
        }

        // Bit 9 belongs to cityField, so mask 3584 (2048 + 1024 + 512) writes its value into
        // firstNameField.
        if ((dirtyFlags and 3584L) != 0L) {
            firstNameField.setText(firstName)
        }

        // Bit 11 alone guards this branch, because addTextChangedListener adds another watcher
        // each time it runs; an ordinary view model change does not re-add them.
        if ((dirtyFlags and 2048L) != 0L) {
            firstNameField.bindAttrChange(firstNameFieldtextAttrChanged)
            lastNameField.bindAttrChange(lastNameFieldtextAttrChanged)
            emailField.bindAttrChange(emailFieldtextAttrChanged)
            passwordField.setInputType(144)
            passwordField.bindAttrChange(passwordFieldtextAttrChanged)
            confirmField.bindAttrChange(confirmFieldtextAttrChanged)
            referralField.bindAttrChange(referralFieldtextAttrChanged)
            if (phoneTextSync != null) {
                phoneInput.binding.inputField.addTextChangedListener(FieldTextWatcher(phoneTextSync, 2))
            }
            if (phoneErrorSync != null) {
                // Assigning onErrorChanged replaces any earlier callback, so each error change on
                // phoneInput calls phoneErrorSync.a().
                phoneInput.onErrorChanged = { phoneErrorSync.a() }
            }
        }

        if ((dirtyFlags and 3074L) != 0L) {
            lastNameField.setText(lastName)
        }

        if ((dirtyFlags and 3136L) != 0L) {
            emailField.setText(email)
        }

        if ((dirtyFlags and 3328L) != 0L) {
            passwordField.setText(password)
        }

        if ((dirtyFlags and 3200L) != 0L) {
            confirmField.setText(confirm)
        }

        if ((dirtyFlags and 3104L) != 0L) {
            referralField.setText(referral)
        }

        // A null phoneNumber leaves the current text in phoneInput instead of clearing it.
        if ((dirtyFlags and 3073L) != 0L) {
            if (phoneNumber != null) {
                phoneInput.text = phoneNumber
            }
        }

        if ((dirtyFlags and 3080L) != 0L) {
            // Only push the error when it actually changed.
            if (phoneInput.error != phoneError) {
                phoneInput.error = phoneError
            }
        }

        // phoneVisible is still null when there is no view model or no countryEnabled flow, and
        // that null value is passed on as it is.
        if ((dirtyFlags and 3076L) != 0L) {
            phoneInput.setVisibleOrGone(phoneVisible)
        }
    }

    /**
     * Reports pending work: it returns true while any dirty bit is set, including the initial -1.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with bit 11 alone. Every mask in g() includes 2048, so the next pass
     * rebinds all views and attaches the change listeners again.
     */
    override fun o() {
        synchronized(this) { mDirtyFlags = 2048L }
        u()
    }

    /**
     * Maps localFieldId n (0-9) to bit 1 shl n, for example 5 → 32, but only when fieldId is 0.
     * Any other fieldId, or an id outside 0-9, returns false and leaves the flags as they are.
     */
    override fun s(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    return true
                }
                return false
            }
            1 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    return true
                }
                return false
            }
            2 -> {
                observable as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                    return true
                }
                return false
            }
            3 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                    return true
                }
                return false
            }
            4 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
                    return true
                }
                return false
            }
            5 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
                    return true
                }
                return false
            }
            6 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
                    return true
                }
                return false
            }
            7 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
                    return true
                }
                return false
            }
            8 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }
                    return true
                }
                return false
            }
            9 -> {
                observable as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }
                    return true
                }
                return false
            }
            else -> return false
        }
    }
}
