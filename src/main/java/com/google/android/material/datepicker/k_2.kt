/*
 * A single click listener serves several screens, with kind choosing whether it closes a dialog,
 * closes the add-card flow, focuses a field or goes back.
 */
package com.google.android.material.datepicker

import android.app.Dialog
import android.view.View
import app.databinding.ReceiptSummaryBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import fi.melranex.features.payment.fragment.PaymentAddCardFragment

/** The click listener whose [kind] picks the action on [target]. */
class k_2(private val target: Any, private val kind: Int) : View.OnClickListener {

    /**
     * An unlisted kind does nothing. A target of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            5, 22 -> (target as Dialog).dismiss()
            6 -> (target as PaymentAddCardFragment).viewModel.close()
            10 -> (target as DialogFragment).dismiss()
            23 -> (target as ReceiptSummaryBinding).bottomEditText.inputField.requestFocus()
            27 -> (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
