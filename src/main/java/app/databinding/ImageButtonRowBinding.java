/*
 * Binds a row whose only exposed view is an image button, and it has no binding expressions. g
 * just clears the flags, s and B store nothing, and the single bit set by o is all m ever reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

public final class ImageButtonRowBinding extends ImageButtonBinding {
    // Views that have an id but no binding expression, mapped to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362324, 1);
        sViewsWithIds.put(2131363729, 2);
        sViewsWithIds.put(2131362403, 3);
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public ImageButtonRowBinding(View view) {
        // Collects 4 view slots. The id map puts three id-only views in slots 1 to 3, and slot 0
        // holds the CommonLinearLayout whose tag is cleared below.
        this(view, Y.n_2.q(view, 4, null, sViewsWithIds));
    }

    private ImageButtonRowBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[1]);
        CommonText unboundLabel = (CommonText) bindings[3];
        CommonText unboundTitle = (CommonText) bindings[2];
        // Replaced by exactly bit 1 when o runs at the end of the constructor.
        this.mDirtyFlags = -1;
        ((CommonLinearLayout) bindings[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        u();
    }

    @Override
    public final boolean B(int i, Object obj) {
        // Accepts any variable id and value without storing them.
        return true;
    }
}
