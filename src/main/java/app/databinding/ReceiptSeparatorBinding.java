/*
 * Shows the year text of a receipt-list separator cell in a single TextView. setVariable stores
 * the cell under id 19 and marks bit 0x1. executeBindings takes and clears the bits under the
 * lock, then writes the cell's year text, or null when no cell is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import fi.melranex.features.profile.receipts.ReceiptsListUiContract;
import app.databinding.TextBinding;

public final class ReceiptSeparatorBinding extends ObjectBinding {

    /**
     * 0x1 marks a new cell and 0x2 a full rebind. The field starts at 0 and the constructor does
     * not invalidate, so nothing is written until a cell is set or invalidateAll runs.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (19 == variableId) {
            secondView = (ReceiptsListUiContract.ReceiptSeparatorCell) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(19);
            scheduleRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReceiptsListUiContract.ReceiptSeparatorCell cell = (ReceiptsListUiContract.ReceiptSeparatorCell) this.secondView;
        String yearText = null;

        // The cell is read once from secondView. A value of another type under id 19 already fails
        // at the cast in setVariable.
        if ((dirtyFlags & 0x3L) != 0L && cell != null) {
            yearText = cell.getYearText();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Runs even when the cell is null, so clearing the cell also clears the text.
            TextBinding.setText((TextView) firstView, yearText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ReceiptSeparatorBinding(Object bindingComponent, View root, TextView firstView) {
        super(bindingComponent, root, firstView);
    }
}
