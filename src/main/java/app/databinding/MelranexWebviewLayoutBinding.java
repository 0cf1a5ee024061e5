/*
 * Concrete web view binding. It maps a two-slot view array, with the root ConstraintLayout at slot
 * 0 and the web view at slot 1, clears the root's tag, tags the root, and schedules a full rebind.
 * It binds no values to views: executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;
import fi.melranex.customview.MelranexWebview;
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel;

public final class MelranexWebviewLayoutBinding extends MelranexWebviewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 149 returns true after the value is cast to the order view model. The value is not
        // kept, so setting it never changes the views. Any other id returns false.
        if (149 != i) {
            return false;
        }
        BrasaRoOrderNewViewModel brasaRoOrderViewModel = (BrasaRoOrderNewViewModel) obj;
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public MelranexWebviewLayoutBinding(View view) {
        // 2 is the size of the mapped view array. No include map is passed.
        this(view, Bindings.BindingUtil.mapBindings(view, 2, null, sViewsWithIds));
    }

    private MelranexWebviewLayoutBinding(View view, Object[] objArr) {
        super(null, view, (MelranexWebview) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The web view's id maps to slot 1, which the private constructor reads.
        sparseIntArray.put(R.id.docs_webview, 1);
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags, so hasPendingBindings returns false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
