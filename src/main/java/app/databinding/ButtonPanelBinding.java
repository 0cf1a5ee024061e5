/*
 * Binds a button panel layout on top of the two-button base binding and tracks one pending-rebind
 * bit. VIEW_IDS lists the layout ids that fill binding slots 1 to 7. invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings takes that mark and clears it while holding
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class ButtonPanelBinding extends ButtonPairBinding  {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.start_charging_primary, 1);
        VIEW_IDS.put(R.id.charger_button_bar, 2);
        VIEW_IDS.put(R.id.charger_tr_status, 3);
        VIEW_IDS.put(R.id.charger_tr_text, 4);
        VIEW_IDS.put(R.id.charger_tr_status_text, 5);
        VIEW_IDS.put(R.id.line1, 6);
        VIEW_IDS.put(R.id.line2, 7);
    }

    /**
     * Pending-change bits, read and reset only while holding this object's lock. The field starts
     * at 0 and becomes 0x1 after invalidateAll.
     */
    public long dirtyFlags;
    public ButtonPanelBinding(Object component, View view, Button filledButton, Button outlineButton, ConstraintLayout chargerButtonBar, TextView chargerTrStatusText) {
        super(component, view, filledButton, outlineButton, chargerButtonBar, chargerTrStatusText);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean state = true;
        return state;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen inside one lock, so a flag that another thread sets
        // between the read and the reset is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a full invalidation replaces any earlier bits with
            // the single 0x1 bit.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // There are no observed fields, so every field change is reported as unhandled.
        return false;
    }
}
