/*
 * Binds a card-info layout made of a CommonLinearLayout root, a CommonImageView and a CommonText,
 * and has no variables to bind. The constructor resolves the three views, clears the root's tag
 * and calls o(), which marks the binding dirty. g() only clears that mark and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

public final class CardInfoBinding extends ObjectBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, until o() in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2131363729, 1);
        viewIdMap.put(2131362667, 2);
    }

    public CardInfoBinding(View anchor) {
        this(anchor, Y.n_2.q(anchor, 3, null, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private CardInfoBinding(View anchor, Object[] map) {
        super(null, anchor, (CommonImageView) map[2], (CommonText) map[1]);
        ((CommonLinearLayout) map[0]).setTag(null);
        this.z(anchor);
        this.o();
    }

    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int mInputId, Object item) {
        switch (localFieldId) {
            case 0: return false;
            case 1: return false;
            default: return false;
        }
    }

    @Override
    public final boolean B(int variableId, Object value) {
        // Accepts any variable id by returning true, without storing the value.
        return true;
    }
}
