/*
 * Concrete binding for a screen with an image, a recycler list and a text field, collected from
 * five view slots. Like its siblings, the constructor casts the slots, clears the root tag, then
 * calls o(), which sets dirtyFlags to 2. g() only clears the flags, so no view values are pushed
 * from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fi.melranex.features.profile.account.CountryListViewModel;

public final class ProfileAccountBinding extends SearchBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public ProfileAccountBinding(View view) {
        this(view, Y.n_2.q(view, 5, null, VIEW_ID_MAP));
    }

    private ProfileAccountBinding(View view, Object[] objects) {
        super(null,
                view,
                (ImageView) objects[2],
                (RecyclerView) objects[4],
                (EditText) objects[3]);
        // Overwritten by o() at the end of this constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int i, Object obj) {
        boolean result = false;
        // Only variable id 149 returns true. The object is cast to CountryListViewModel and not
        // stored, so a non-null value of another type throws ClassCastException. Any other id
        // returns false.
        if (149 == i) {
            CountryListViewModel viewModel = (CountryListViewModel) obj;
            result = true;
        }
        return result;
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 2;
        }
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        switch (i) {
            default:
                return false;
        }
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131363754, 1);
        VIEW_ID_MAP.put(2131362110, 2);
        VIEW_ID_MAP.put(2131363476, 3);
        VIEW_ID_MAP.put(2131362371, 4);
    }
}
