/*
 * Shows a product option cell's info text in one text view. setVariable with id 19 stores the cell
 * in the inherited secondView field, sets bit 1, notifies and requests a rebind. executeBindings
 * reads the cell back and sets the text when bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import fi.melranex.features.profile.account.ProductOptionCell;
import fi.melranex.refactor.ui.widget.common.CommonText;

public final class ProductOptionCellBinding extends ObjectBinding {
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Any id other than 19 returns false and leaves the flags alone.
        if (19 != i) {
            z = false;
        } else {
            // The cell is kept in the inherited secondView slot, and executeBindings casts it
            // back.
            this.secondView = (ProductOptionCell) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(19);
            requestRebind();
            z = true;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public ProductOptionCellBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, textView);
    }

    @Override
    public final void executeBindings() {
        long j;
        CharSequence charSequence;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductOptionCell cell = (ProductOptionCell) this.secondView;
        long j2 = j & 3;
        // A null cell still updates the view, with null text. For example, after invalidateAll
        // with no cell set, 2 & 3 != 0, so the view is given null.
        if (j2 == 0 || cell == null) {
            charSequence = null;
        } else {
            charSequence = cell.getInfoText();
        }
        if (j2 != 0) {
            // firstView must hold a CommonText for this cast to succeed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((CommonText) this.firstView, charSequence);
        }
    }
}
