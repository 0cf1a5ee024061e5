/*
 * Concrete action card binding with no bound variables. The constructor resolves the card's views
 * by slot, clears the tag of slot 0 and calls o(). After that, the flag methods only cycle a
 * single bit: o() sets it to 1, m() reports any non-zero value, and g() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melranex.R;

public final class ActionCardBindingImpl extends ActionCardBinding {

    public static final SparseIntArray viewIds;
    static {
        // Maps four layout view ids to slots 1 to 4. Slot 0 is not listed here, and the
        // constructor casts it to LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.actionCardImage, 1);
        viewIds.put(R.id.actionCardButton, 2);
        viewIds.put(R.id.actionCardTitleText, 3);
        viewIds.put(R.id.actionCardDivider, 4);
    }

    public long dirtyFlags = -1;

    public ActionCardBindingImpl(@NonNull View root) {
        // Five slots: index 0 plus the four ids registered in viewIds.
        this(root, Y.n_2.q(root, 5, null, viewIds));
    }

    private ActionCardBindingImpl(View root, Object[] bindings) {
        super(
            null,
            root,
            (Button) bindings[2],
            (ImageView) bindings[1],
            (TextView) bindings[3]
        );
        View divider = (View) bindings[4];

        ((LinearLayout) bindings[0]).setTag(null);
        z(root);
        // Runs last, so the -1 initial value is replaced by 1 before the binding is used.
        o();
    }

    @Override
    public final void g() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean B(int variableId, @Nullable Object variable) {
        // Any variable id returns true, and the value is not kept, because this binding has no
        // variable field to store it in.
        return true;
    }
}
