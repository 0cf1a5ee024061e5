/*
 * Binding for a card with an icon, a subtitle and three buttons that sets no data: g only clears
 * the dirty flags, s reports no change and B returns true for every variable id without storing
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class CardActionsBinding extends ChargeCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        CardActionsBinding.viewIds.put(R.id.icon_view, 1);
        CardActionsBinding.viewIds.put(R.id.subtitle_text, 2);
        CardActionsBinding.viewIds.put(R.id.action_button, 3);
        CardActionsBinding.viewIds.put(R.id.secondary_button, 4);
        CardActionsBinding.viewIds.put(R.id.tertiary_button, 5);
    }

    public CardActionsBinding(final View container) {
        this(container, Y.n_2.q(container, 6, null, CardActionsBinding.viewIds));
    }

    private CardActionsBinding(final View container, final Object[] bindings) {
        // Slots reach the fields as: actionButton slot 4 (secondary_button), iconView slot 1,
        // titleText slot 3 (action_button), secondaryButton slot 5 (tertiary_button), subtitleText
        // slot 2; these static types select the first ChargeCardBinding constructor.
        super(null, container, (Button)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (Button)bindings[5], (TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        z(container);
        // Sets dirtyFlags to 1, so m reports pending work until g clears it.
        o();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean B(final int variableId, final Object value) {
        return true;
    }
}
