/*
 * Binds the new-password screen to an AddNewPasswordViewModel: its isBusy, uiState and password
 * values drive the progress view, the submit button's tint, enabled state and click target, the
 * hint and error texts, and the password field. setViewModel() marks bit 0x8. s() marks 0x1, 0x2
 * or 0x4 for observed slots 0, 1 and 2. o() marks 0x10 for a full rebind. g() takes and clears the
 * bits under the lock, reads only the values whose bits are set, and writes only the views those
 * bits reach.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback
import app.ui.helpers.setVisibleOrGone
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import fi.melranex.customview.ProfileEditText
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel
import app.registration.ui.CreatePasswordUiModel

/**
 * Bindings 1 to 5 are handed to the superclass constructor; index 0 is the root LinearLayout,
 * whose tag is cleared in init.
 */
class NewPasswordBinding2 private constructor(view: View, bindings: Array<Any?>) : NewPasswordBinding(null, view, bindings[5] as MelranexAnimationView, bindings[4] as AppCompatButton, bindings[1] as ProfileEditText, bindings[2] as TextView, bindings[3] as TextView) {
    /**
     * Created on the first pass that has a view model and reused afterwards; later passes only
     * repoint its mTarget at the current view model.
     */
    var clickAction : ClickAction? = null
    /**
     * Given to passwordField.bindAttrChange only on the full rebind, so this one instance stays
     * attached.
     */
    val passwordChangeListener: ListenerCallback = ListenerCallback(this, 5)
    /**
     * Bits are 0x1 for isBusy, 0x2 for uiState, 0x4 for password, 0x8 for the view model and 0x10
     * for a full rebind. g() adds 0x20 or 0x40 for the loading outcome.
     */
    var dirtyFlags :Long = -1

    constructor(view: View) : this(view, Y.n_2.q(view, 7, null, sViewsWithIds))

    init {
        this.progressView.run { setTag(null) }
        this.submitButton.run { setTag(null) }
        this.passwordField.run { setTag(null) }
        (bindings[0] as LinearLayout).run { setTag(null) }
        this.hintView.run { setTag(null) }
        this.errorView.run { setTag(null) }
        z(view)
        o()
    }

    override fun B(variableId: Int, value: Any?) : Boolean {
        var consumed = false
        if (146 == variableId) {
            setViewModel((value as AddNewPasswordViewModel?))
            consumed = true
        }
        return consumed
    }

    override fun setViewModel(viewModel: AddNewPasswordViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        e(146)
        u()
    }

    override fun g() {
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val addNewPasswordViewModel = this.viewModel
        // The animation name exists only on a full rebind; other passes leave it null and skip
        // setAnimation.
        val animation: String? = if ((flags and 0x10L) != 0L) "button-loading.json" else null
        var tintList: ColorStateList? = null
        var action: ClickAction? = null
        var requirements: SpannableStringBuilder? = null
        var textAppearance = 0
        var submitEnabled = false
        var password: String? = null
        var message: String? = null
        var loading: Boolean? = null
        if ((0x1fL and flags) != 0L) {
            // Loading is recomputed for the busy value, the view model or a full rebind (mask
            // 0x19). With no view model, loading stays null and is passed as is to
            // setVisibleOrGone.
            val loadingBits = flags and 0x19L
            if (loadingBits != 0L) {
                val loadingFlow = addNewPasswordViewModel?.isBusy
                Y.p_2.g(this, 0, loadingFlow)
                loading = if (loadingFlow != null) loadingFlow.value as Boolean? else null
                val isLoading = Y.n_2.w(loading)
                if (loadingBits != 0L) {
                    flags = flags or if (isLoading) 64L else 32L
                }
                // The button's drawables are hidden while loading
                val colorRes = if (isLoading) android.R.color.transparent else 2131099751
                tintList = E.e_2.b(colorRes, submitButton.context)
            }
            // The click action needs a view model. When the view model is null, action stays null
            // and the button's click callback is set to null below.
            if ((flags and 0x18L) != 0L && addNewPasswordViewModel != null) {
                var currentAction = this.clickAction
                if (currentAction == null) {
                    currentAction = ClickAction(2)
                    this.clickAction = currentAction
                }
                currentAction.mTarget = addNewPasswordViewModel
                action = currentAction
            }
            if ((flags and 0x1aL) != 0L) {
                val stateFlow = addNewPasswordViewModel?.uiState
                Y.p_2.g(this, 1, stateFlow)
                val state = if (stateFlow != null) stateFlow.value as CreatePasswordUiModel? else null
                // A null state keeps the defaults: submit disabled, both texts null and text
                // appearance 0.
                if (state != null) {
                    requirements = state.helperText
                    textAppearance = state.instructionTextStyle
                    message = state.descriptionText
                    submitEnabled = state.nextEnable
                }
            }
            if ((flags and 0x1cL) != 0L) {
                val passwordFlow = addNewPasswordViewModel?.password
                Y.p_2.g(this, 2, passwordFlow)
                password = if (passwordFlow != null) passwordFlow.value as String? else null
            }
        }
        // Done only on the full rebind, because the listener and the animation name never change.
        if ((0x10L and flags) != 0L) {
            progressView.setAnimation(animation)
            passwordField.bindAttrChange(this.passwordChangeListener)
        }
        if ((flags and 0x19L) != 0L) {
            progressView.setVisibleOrGone(loading)
            // Each non-null relative compound drawable takes the tint; empty slots are skipped.
            if (tintList != null) {
                for (drawable in submitButton.compoundDrawablesRelative) {
                    drawable?.setTintList(tintList)
                }
            }
        }
        if ((0x1aL and flags) != 0L) {
            submitButton.isEnabled = submitEnabled
            Vb.J_2.r(hintView, requirements)
            Vb.J_2.r(errorView, message)
            if (Y.n_2.n >= 23) {
                errorView.setTextAppearance(textAppearance)
            }
        }
        if ((0x18L and flags) != 0L) {
            submitButton.setOnClickCallback(action)
        }
        // The view model's password value is written into the field whenever its bit, the view
        // model bit or the full-rebind bit is set.
        if ((flags and 0x1cL) != 0L) {
            passwordField.setText(password)
        }
    }

    override fun m(): Boolean {
        synchronized(this) {
            val j = this.dirtyFlags
            if (j == 0L) {
                return false
            }
        }
        return true
    }

    override fun o() {
        synchronized(this) {
            this.dirtyFlags = 16L
        }
        u()
    }

    /**
     * Maps observed slot 0 to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4, matching the slots g()
     * pairs with isBusy, uiState and password. Only field 0 counts; any other input returns false.
     */
    override fun s(localFieldId: Int, fieldId: Int, value: Any?) : Boolean {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        } else if (localFieldId != 2) {
            return false
        } else {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(2131363671, 6)
        }
    }
}
