/*
 * Binds an InvoiceListViewModel to an invoice screen with a logo, two status texts, a scroll view
 * and a web view. setInvoice marks bit 8, and three observed-object callbacks mark bits 1 (payment
 * state), 2 (invoice id) and 4 (card flow). o sets bit 16 for a full refresh. g takes the pending
 * bits and re-reads the three flows from the model, passing each one to Y.p_2.g with the local id
 * that s dispatches on. It then updates only the views tied to the bits that are set.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.payment.model.CardDisplayable
import invoicelist.PaymentState.SuccessState
import app.flow.core.FlowUtils
import fi.melranex.R
import fi.melranex.features.invoice.fragment.InvoiceListViewModel

/**
 * Casts fixed slots of the 13-entry view array, and VIEW_IDS places layout ids at slots 7 to 12.
 */
class InvoiceFragmentBinding2 private constructor(
    view: View,
    objects: Array<Any?>,
) : InvoiceFragmentBinding(null, view, objects[4] as ImageView?, objects[5] as TextView?, objects[8] as TextView?, objects[12] as RecyclerView?, objects[10] as View?, objects[2] as NestedScrollView?, objects[1] as WebView?) {

    // Bit set of bindings that still need refreshing; -1 marks all of them.
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout
    val statusText2: TextView

    init {
        this.logoImage.setTag(null)
        this.statusText.setTag(null)
        (objects[0] as FrameLayout).setTag(null)
        rootLayout = objects[3] as ConstraintLayout
        rootLayout.setTag(null)
        statusText2 = objects[6] as TextView
        statusText2.setTag(null)
        this.scrollView.setTag(null)
        this.webView.setTag(null)
        z(view)
        o()
    }

    /**
     * Builds the array from Y.n_2.q with 13 slots and VIEW_IDS.
     */
    constructor(view: View) : this(view, Y.n_2.q(view, 13, null, VIEW_IDS))

    override fun setInvoice(invoice: InvoiceListViewModel?) {
        this.invoice = invoice
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        e(149)
        u()
    }

    override fun g() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val invoice = this.invoice
        var successFlag = false
        var flag3 = false
        var id: String? = null
        var drawable: Drawable? = null
        var flag = false
        var flag2 = false

        if (flags and 0x1fL != 0L) {
            // Each mask joins one flow's bit with 8 (a new model) and 16 (a full refresh): 0x19
            // for payment state, 0x1a for invoice id and 0x1c for the card.
            if (flags and 0x19L != 0L) {
                val paymentState = invoice?.paymentState
                Y.p_2.g(this, 0, paymentState)
                // A null invoice, null state or non-success value gives successFlag false and
                // flag3 true. A SuccessState value reverses both, and the two are passed to the
                // web view and scroll view.
                successFlag = paymentState?.value is SuccessState
                flag3 = !successFlag
            }
            if (flags and 0x1aL != 0L) {
                val invoiceId = invoice?.invoiceId
                Y.p_2.g(this, 1, invoiceId)
                id = invoiceId?.value
            }
            if (flags and 0x1cL != 0L) {
                val invoiceIdFlow = invoice?.cardFlow
                Y.p_2.g(this, 2, invoiceIdFlow)
                val card: CardDisplayable? = invoiceIdFlow?.value
                drawable = card?.issuerIcon
                // Example: when a card is present, flag2 is true and flag is false for the logo
                // and statusText versus statusText2. With no card both values flip, and the logo
                // receives a null drawable.
                flag = card == null
                flag2 = card != null
            }
        }
        if (flags and 0x1cL != 0L) {
            this.logoImage.setImageDrawable(drawable)
            this.logoImage.setVisibleOrGone(flag2)
            this.statusText.setVisibleOrGone(flag2)
            this.statusText2.setVisibleOrGone(flag)
        }
        if (flags and 0x1aL != 0L) {
            Vb.J_2.r(this.statusText, id)
        }
        // Runs only on a full refresh. Example: a 2400px screen with a 96px status bar gives a
        // 2304px minimum height.
        if (flags and 0x10L != 0L) {
            // Let the content fill at least the screen height below the status bar.
            val context = e.context
            this.rootLayout.setMinHeight(context.resources.displayMetrics.heightPixels - FlowUtils.getStatusBarHeight(e.context))
        }
        if (flags and 0x19L != 0L) {
            this.scrollView.setVisibleOrGone(flag3)
            this.webView.setVisibleOrGone(successFlag)
        }
    }

    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 16 rather than ORing it. Because 16 is in every mask g uses, the next pass updates
     * all views.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        u()
    }

    /**
     * localFieldId values 0, 1 and 2 match the ids that g gives Y.p_2.g for payment state, invoice
     * id and card flow. Any other id returns false.
     */
    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = when (localFieldId) {
        0 -> onChangeInvoicePaymentState(obj as Yb.u_2<*>?, fieldId)
        1 -> onChangeInvoiceInvoiceId(obj as Yb.E_2<*>?, fieldId)
        2 -> onChangeInvoiceInvoiceIdFlow(obj as Yb.u_2<*>?, fieldId)
        else -> false
    }

    /**
     * Only fieldId 0 marks bit 2 and returns true. Any other field id leaves the bits alone.
     */
    private fun onChangeInvoiceInvoiceId(input: Yb.E_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 4, the card bit, for fieldId 0 only.
     */
    private fun onChangeInvoiceInvoiceIdFlow(input: Yb.u_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 1, the payment-state bit, for fieldId 0 only.
     */
    private fun onChangeInvoicePaymentState(input: Yb.u_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 149 is accepted. The value must be an InvoiceListViewModel or null, or the
     * cast throws.
     */
    override fun B(variableId: Int, value: Any?): Boolean {
        return if (149 == variableId) {
            setInvoice(value as InvoiceListViewModel?)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Of these slots, 8, 10 and 12 are read by the constructor's casts.
         */
        val VIEW_IDS = SparseIntArray().apply {
            put(R.id.bottomView, 7)
            put(R.id.invoiceContent, 8)
            put(R.id.invoicePdfView, 9)
            put(R.id.invoiceProgress, 10)
            put(R.id.invoiceScroll, 11)
            put(R.id.invoiceList, 12)
        }
    }
}
