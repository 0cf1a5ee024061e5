/*
 * Binding for the manage-cards info layout with a label container and two text views. It accepts a
 * ManageCardViewModel variable but binds nothing from it: executeBindings only clears the dirty
 * bits, and no field is observed. The constructor does not call invalidateAll, so no bind is
 * scheduled until something invalidates it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.cards.ManageCardViewModel;

public final class ConstraintTwoTextBinding extends ConstraintTextBinding2 {
    /**
     * Pairs two view ids with slots 1 and 2; no code in this class reads this map.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings reports false until
     * invalidateAll sets it.
     */
    public long dirtyFlags;

    static {
        viewIdsMap.put(2131363729, 1);
        viewIdsMap.put(2131362403, 2);
    }

    public ConstraintTwoTextBinding(@NonNull Object mainComponent,
            @NonNull View root,
            ConstraintLayout label,
            TextView icon,
            TextView titleView) {
        super(mainComponent, root, label, icon, titleView);
    }

    /** Inflates prepaid_customer_manage_cards_info_fragment, the layout that the mapper binds to this class. */
    public static ConstraintTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fi.melranex.R.layout.prepaid_customer_manage_cards_info_fragment, parent, attach);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        // Only variable id 149 is reported handled. The object is cast, so a value of another type
        // throws ClassCastException; nothing is stored and no rebind is requested.
        if (149 == variableId) {
            ManageCardViewModel viewModel = (ManageCardViewModel) object;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        synchronized (this) {
            // Sets bit 2 and requests a rebind; the next executeBindings clears it without
            // touching any view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
