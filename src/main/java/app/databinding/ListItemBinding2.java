/*
 * Concrete list item binding with no variables. Its only work is showing or hiding the image from
 * a boolean resource, which g() does on the pass after o() sets bit 1. The constructor resolves
 * six views, passes the button, image and RecyclerView to the base class, and clears the tags of
 * the image and the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.ViewExtensions;

public final class ListItemBinding2 extends ListItemBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public ListItemBinding2(View view2) {
        this(view2, Y.n_2.q(view2, 6, null, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private ListItemBinding2(View view2, Object[] objArr) {
        super(null, view2, (ImageButton) objArr[2], (ImageView) objArr[1], (RecyclerView) objArr[5]);
        TextView listTextMicro = (TextView) objArr[4];
        TextView listText = (TextView) objArr[3];

        this.dirtyFlags = -1;

        this.image.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);
        this.z(view2);

        o();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362168, 2);
        viewIdMap.put(2131363870, 3);
        viewIdMap.put(2131363869, 4);
        viewIdMap.put(2131363444, 5);
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by o(), and s() never sets a bit, so this runs once after construction
        // and again only after a later o(). The boolean is read each time from the image's own
        // Resources.
        if ((dirtyFlags & 1) != 0) {
            ViewExtensions.setVisibleOrGone(this.image, this.image.getResources().getBoolean(2131034191));
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object mInputId) {
        return false;
    }

    @Override
    public final boolean B(int variableId, Object value) {
        return true;
    }
}
