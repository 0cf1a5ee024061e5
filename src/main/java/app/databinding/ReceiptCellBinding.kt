/*
 * Binds one receipt row. The cell's amount, invoice id, invoice date and display name fill four
 * labels, and while the cell's PDF is loading the animation is active and the share icon is
 * hidden. Tapping the row or the share icon reaches onAction, which hands the cell to the
 * listener's shareReceipt with PreviewAndShare or Share. Bits in mDirtyFlags are 1 for a new cell,
 * 2 for a new listener and 4 for a full invalidation; g() takes and clears them under the lock and
 * rebinds only the parts they select.
 */
package app.databinding

import app.ui.helpers.playAnimation
import app.ui.helpers.setAnimationActive
import app.ui.helpers.setOnClickCallback
import app.ui.helpers.setVisibleOrGone
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import callback.ActionListener
import callback.OnClickCallback
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.features.profile.receipts.ReceiptsListUiContract
import fi.melranex.features.profile.receipts.ReceiptsListViewModel
import fi.melranex.features.profile.receipts.ShareType

class ReceiptCellBinding private constructor(itemView: View, bindings: Array<Any?>) : ReceiptCellBindingBase(
    null,
    itemView,
    bindings[5] as MelranexAnimationView?,
    bindings[4] as ImageView?,
    bindings[6] as TextView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?,
    bindings[1] as TextView?
), ActionListener {
    /**
     * Starts with every bit set; init ends with o(), which replaces this with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rootLayout: LinearLayoutCompat

    /**
     * Its id 1 matches the PreviewAndShare branch of onAction.
     */
    @JvmField
    val previewAndShareListener: OnClickCallback

    /**
     * Its id 2 matches the Share branch of onAction.
     */
    @JvmField
    val shareListener: OnClickCallback

    constructor(itemView: View) : this(itemView, Y.n_2.q(itemView, 7, null, null))

    init {
        (animationView as MelranexAnimationView).tag = null
        imageView.tag = null
        rootLayout = bindings[0] as LinearLayoutCompat
        rootLayout.tag = null
        titleView.tag = null
        (leftLabel as TextView).tag = null
        (rightLabel as TextView).tag = null
        (displayNameLabel as TextView).tag = null
        z(itemView)
        // Both callbacks exist before o() runs, and g() attaches them only under bit 4, which o()
        // sets.
        previewAndShareListener = OnClickCallback(this, 1)
        shareListener = OnClickCallback(this, 2)
        o()
    }

    override fun B(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            19 -> {
                cell = value as ReceiptsListUiContract.ReceiptCell?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                e(19)
                u()
            }
            // A new listener sets bit 2, which no branch of g() checks; it takes effect because
            // onAction reads listener at click time.
            146 -> {
                listener = value as ReceiptsListViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                e(146)
                u()
            }
            else -> return false
        }
        return true
    }

    /**
     * A null listener makes the click a no-op; with a listener present the cell must already be
     * set, since a null cell throws at the !! call.
     */
    override fun onAction(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val listenerMCell = cell as ReceiptsListUiContract.ReceiptCell?
                val listenerMListener = listener as ReceiptsListViewModel?
                if (listenerMListener != null) {
                    listenerMListener.shareReceipt(listenerMCell!!, ShareType.PreviewAndShare)
                }
            }
            2 -> {
                val listenerMCell1 = cell as ReceiptsListUiContract.ReceiptCell?
                val listenerMListener1 = listener as ReceiptsListViewModel?
                if (listenerMListener1 != null) {
                    listenerMListener1.shareReceipt(listenerMCell1!!, ShareType.Share)
                }
            }
        }
    }

    override fun g() {
        var mDirtyFlagsLocal: Long
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mCell = cell as ReceiptsListUiContract.ReceiptCell?
        val animationDirtyFlags = 4L and mDirtyFlagsLocal
        // playAnimation gets the file only on a full invalidation, not on each new cell.
        val animationFile: String? = if (animationDirtyFlags != 0L) "loading170.json" else null
        // 5 is bits 1 and 4: a new cell or a full invalidation. A null cell leaves the labels null
        // and cellIsLoadingPdf false, so the share icon is shown.
        val cellDirtyFlags = mDirtyFlagsLocal and 5L
        var cellIsLoadingPdf = false
        var cellDisplayName: String? = null
        var cellInvoiceDate: String? = null
        var cellInvoiceId: String? = null
        var cellAmount: String? = null
        var shareVisible = false
        if (cellDirtyFlags != 0L) {
            if (mCell != null) {
                cellIsLoadingPdf = mCell.isLoadingPdf
                cellDisplayName = mCell.displayName
                cellInvoiceDate = mCell.invoiceDate
                cellInvoiceId = mCell.invoiceId
                cellAmount = mCell.amount
            }
            shareVisible = !cellIsLoadingPdf
        }

        if (animationDirtyFlags != 0L) {
            (animationView as MelranexAnimationView).playAnimation(animationFile)
            imageView.setOnClickCallback(shareListener)
            rootLayout.setOnClickCallback(previewAndShareListener)
        }
        if (cellDirtyFlags != 0L) {
            (animationView as MelranexAnimationView).setAnimationActive(cellIsLoadingPdf)
            imageView.setVisibleOrGone(shareVisible)
            Vb.J_2.r(titleView, cellAmount)
            Vb.J_2.r(leftLabel as TextView, cellInvoiceId)
            Vb.J_2.r(rightLabel as TextView, cellInvoiceDate)
            Vb.J_2.r(displayNameLabel as TextView, cellDisplayName)
        }
    }

    /**
     * There are no included bindings, so pending work is just a nonzero flag word.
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
     * Replaces pending bits with 4; since 4 falls in both masks of g(), the next pass rebinds
     * every view and reattaches the callbacks.
     */
    override fun o() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        u()
    }

    /**
     * No observable fields are tracked, so every change notice is declined.
     */
    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }
}
