/*
 * Concrete single-view binding for a dialog layout with no variables. The constructor resolves
 * four slots, passes slot 2 as the content view, clears the tag of slot 0 and calls o(). The flag
 * methods form a one-bit cycle: o() sets 1, m() reports it and g() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class SingleViewBindingImpl extends SingleViewBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialogLayout, 1);
        viewIds.put(R.id.dialogTitle, 2);
        viewIds.put(R.id.dialogContent, 3);
    }

    public long dirtyFlags = -1;

    public SingleViewBindingImpl(View root) {
        // Four slots: 0 is the ConstraintLayout, and 1 to 3 come from viewIds.
        this(root, Y.n_2.q(root, 4, null, viewIds));
    }

    private SingleViewBindingImpl(View root, Object[] bindings) {
        super(
            null,
            root,
            (TextView) bindings[2]
        );
        ImageView headerImage = (ImageView) bindings[1];
        ImageView contentImage = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        z(root);
        o();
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
        // Any id returns true; there is no variable field to store the value in.
        return true;
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void g() {
        synchronized (this) { this.dirtyFlags = 0; }
    }
}
