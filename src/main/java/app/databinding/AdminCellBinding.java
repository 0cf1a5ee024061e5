/*
 * Binds one admin list row, a single button, to an AdminCell and an AdminViewModel. setVariable
 * stores either variable, sets its dirty bit and requests a rebind. executeBindings then copies
 * the cell key's title onto the button and, on the first bind only, wires the button to
 * clickCallback. A click goes through onAction to the view model's onCellClicked with the current
 * cell.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import app.ui.helpers.ViewExtensions;
import callback.ActionListener;
import callback.ActionListenerImpl;
import fi.melranex.features.admin.AdminCell;
import fi.melranex.features.admin.AdminViewModel;
import textadapters.TextAdapters;

public final class AdminCellBinding extends ObjectBinding implements ActionListener
{

    public final Button actionButton;
    /**
     * Created with id 1; it calls back into onAction on this binding.
     */
    public final ActionListenerImpl clickCallback;
    // Bit 0x1: cell, bit 0x2: view model, bit 0x4: initial bind
    public long dirtyFlags;

    public AdminCellBinding(final View view) {
        super(0, view, null);
        final Object[] array = mapBindings(view, 1, null, null);
        // Replaced by 4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        this.actionButton = (Button)array[0];
        this.actionButton.setTag((Object)null);
        this.setRootTag(view);
        this.clickCallback = new ActionListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Sets only the initial-bind bit, which executeBindings treats as a full rebind,
            // including attaching the click listener.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object object) {
        // Variable id 19 stores the cell and id 146 the view model; any other id returns false,
        // telling the caller it was not consumed.
        if (19 == n) {
            this.firstView = (AdminCell)object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(19);
            this.requestRebind();
        }
        else {
            if (146 != n) {
                return false;
            }
            this.secondView = (AdminViewModel)object;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(146);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void onAction(final int n) {
        // Both variables are read at click time, so a click uses the newest cell. A null view
        // model makes the click do nothing, while a null cell is still passed on.
        final AdminCell firstView = (AdminCell)this.firstView;
        final AdminViewModel secondView = (AdminViewModel)this.secondView;
        if (secondView != null) {
            secondView.onCellClicked(firstView);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setVariable that races with this
            // bind re-marks its bit for the next pass instead of losing it.
            flags = dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AdminCell firstView = (AdminCell)this.firstView;
        // Mask 0x5 fires on a new cell or on the initial bind. A view-model change alone leaves
        // the text untouched: flags 0x2 gives 0, so there is no text update.
        final long cellChanged = 0x5L & flags;
        String title = null;
        if (cellChanged != 0x0L) {
            AdminCell.Key key;
            if (firstView != null) {
                key = firstView.getKey();
            }
            else {
                key = null;
            }
            if (key != null) {
                // Stays null when the cell or its key is null, and the button text is then set
                // with null.
                title = key.title;
            }
        }
        if (cellChanged != 0x0L) {
            TextAdapters.setText(this.actionButton, title);
        }
        if ((flags & 0x4L) != 0x0L) {
            ViewExtensions.setOnClickCallback(this.actionButton, this.clickCallback);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

}
