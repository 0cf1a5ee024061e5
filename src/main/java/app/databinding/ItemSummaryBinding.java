/*
 * Binds an InvoiceDisplayable to a summary row. The date goes to messageView and the price to
 * titleText. subtitleText shows only while the invoice is pending. The submit button is enabled
 * unless the invoice is disabled, and shown only when it is not pending. setSubmitViewModel stores
 * the model and sets bit 1, a full invalidation sets bit 2, and either bit rewrites all five views
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import invoice.InvoiceDisplayable;

public final class ItemSummaryBinding
extends SubmitButtonBinding {
    /**
     * Only slot 5 is found by id. Slots 1 to 4 are the tagged text views and the button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, and invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        VIEW_IDS.put(2131362437, 5);
    }

    public ItemSummaryBinding(View view) {
        // The array has 6 slots: the root plus slots 1 to 5.
        this(view, Bindings.BindingUtil.mapBindings(view, 6, null, VIEW_IDS));
    }

    private ItemSummaryBinding(View view, Object[] arrobject) {
        super(null, view, (TextView)arrobject[1], (Button)arrobject[4]);
        TextView textView = (TextView)arrobject[1];
        View view2 = (View)arrobject[5];
        this.messageView.setTag(null);
        ((ConstraintLayout)arrobject[0]).setTag(null);
        // titleText and subtitleText are declared in this class rather than the superclass, so
        // they are set here after super.
        this.titleText = (TextView)arrobject[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)arrobject[3];
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InvoiceDisplayable viewModel = this.viewModel;
        // l2 is bits 1 and 2 together. Either a model change or a full invalidation refreshes
        // every view.
        long l2 = l & 3L;
        String date = null;
        boolean pending = false;
        String price;
        boolean notPending;
        boolean enabled;
        if (l2 != 0L) {
            boolean disabled = false;
            // With a null model, date and price stay null and pending and disabled stay false. So
            // the subtitle is hidden, and the button is shown and enabled: notPending = !false =
            // true, enabled = !false = true.
            if (viewModel != null) {
                disabled = viewModel.isDisabled();
                date = viewModel.getDate();
                pending = viewModel.isPending();
                price = viewModel.getPrice();
            } else {
                price = null;
            }
            notPending = !pending;
            enabled = !disabled;
        } else {
            // These defaults only satisfy definite assignment; the write block below is skipped
            // when l2 is 0.
            price = null;
            enabled = false;
            notPending = false;
        }
        if (l2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, price);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.subtitleText, pending);
            // Enabled state and visibility are set separately. A disabled invoice that is not
            // pending shows a disabled button, and a pending invoice hides the button whatever its
            // enabled state.
            this.submitButton.setEnabled(enabled);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.submitButton, notPending);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            // Any nonzero flag counts as pending.
            boolean bl = l != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them; bit 2 alone triggers the full
            // refresh.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        // Nothing here is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // 72 is the id of this binding's model variable. Any other id returns false.
        if (72 == n) {
            this.setSubmitViewModel((InvoiceDisplayable)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setSubmitViewModel(InvoiceDisplayable invoiceDisplayable) {
        this.viewModel = invoiceDisplayable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property listeners are notified before the rebind is requested.
        this.notifyPropertyChanged(72);
        this.requestRebind();
    }
}
