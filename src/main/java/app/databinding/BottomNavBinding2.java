/*
 * Maps a layout's views into four slots through SPARSE_IDS and passes the bottom navigation view
 * (slot 3) and the fragment container (slot 2) to NavigationBinding. It binds no variables:
 * setVariable accepts any id without storing anything, onFieldChange ignores every change, and
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fi.melranex.R;

public final class BottomNavBinding2 extends NavigationBinding {

    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     * invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 3, the indexes the private constructor casts; slot 0 is read
        // as the CoordinatorLayout.
        SPARSE_IDS.put(R.id.main_nav_view, 1);
        SPARSE_IDS.put(R.id.content_container, 2);
        SPARSE_IDS.put(R.id.bottom_navigation, 3);
    }

    public BottomNavBinding2(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 4, null, SPARSE_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private BottomNavBinding2(View view, Object[] bindings) {
        super(null, view, (BottomNavigationView) bindings[3], (FragmentContainerView) bindings[2]);
        FragmentContainerView mainNavView = (FragmentContainerView) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
