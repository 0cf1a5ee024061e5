/*
 * Binding for a tabbed layout built from several root views, holding a TabLayout, a FrameLayout
 * container and a ViewPager2 passed to its superclass. It updates no views. invalidateAll sets a
 * single dirty bit, executeBindings only clears it, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends TabPagerBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363615, 2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }

    public TabsBinding(View[] viewArr) {
        // Views are mapped across the whole root array into three slots. Slot 2, the TabLayout,
        // comes from the view id map, and viewArr[0] serves as the root view.
        this(viewArr, Bindings.BindingUtil.mapBindingsForViews(viewArr, 3, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private TabsBinding(View[] viewArr, Object[] bindings) {
        super(null, viewArr[0], (TabLayout) bindings[2], (FrameLayout) bindings[0], (ViewPager2) bindings[1]);
        this.container.setTag(null);
        this.pager.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
