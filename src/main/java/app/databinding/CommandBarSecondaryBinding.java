/*
 * Binds a layout whose root ConstraintLayout holds a text view and an included ListItemBinding,
 * and gives that included item fixed settings. o() sets bit 2 and cascades to the included
 * binding. g() applies the hidden state, label and icon to the included item only while bit 2 is
 * set, then always runs the included binding's own pass. m() also reports pending work when only
 * the included binding has some.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CommandBarSecondaryBinding extends TextWithIncludeBinding {
    /**
     * Sized 3, the same count the constructor passes with it, and the constructor reads objArr
     * indexes 0 to 2.
     */
    public static final a1.t_2 includedLayouts = new a1.t_2(3);
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public CommandBarSecondaryBinding(View view2) {
        this(view2, Y.n_2.q(view2, 3, includedLayouts, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private CommandBarSecondaryBinding(View view2, Object[] objArr) {
        super(null, view2, (TextView) objArr[2], (ListItemBinding) objArr[1]);

        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        if (included != null) {
            setContainedBinding(included);
        }

        this.z(view2);

        o();
    }

    static {
        // Include slot 1 is the one the constructor casts to ListItemBinding.
        // viewIdMap's value 2 is the text view.
        String[] includeLayouts = {"command_bar_secondary"};
        int[] includeRes = {1};
        int[] includeIds = {2131558474};

        includedLayouts.N(0, includeRes, includeIds, includeLayouts);

        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362594, 2);
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            included.setVisible(false);
            included.setLabel(e.getResources().getString(2132018030));
            included.setIcon(com.bumptech.glide.c_2.g(e.getContext(), 2131232535));
        }

        // Called on every pass, even when this binding has no bits set, so pending changes inside
        // the included item are still applied.
        included.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (included.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        included.o();
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object mInputId) {
        switch (localFieldId) {
            case 0:
                // Sets bit 1 for localFieldIdx 0. The included item is refreshed every pass
                // anyway, because g() calls included.h() unconditionally.
                ListItemBinding item = (ListItemBinding) mInputId;
                boolean result = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    result = true;
                }
                return result;
            default:
                return false;
        }
    }

    @Override
    public final boolean B(int variableId, Object value) {
        boolean result = true;

        return result;
    }

    @Override
    public final void y(androidx.lifecycle.y_2 owner) {
        // Passes the lifecycle owner to the base class first, then on to the included binding.
        super.y(owner);
        included.y(owner);
    }
}
