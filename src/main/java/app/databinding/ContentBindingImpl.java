/*
 * Binds a layout built around a scroll view that holds five image sections, each wrapped in its
 * own ContentImagesBinding, plus two title text views that are only looked up. The constructor
 * maps the view tree into nine slots, binds each section whose view exists and hands the sections
 * and the scroll view to the base class. No variables or observable fields are handled, so a
 * binding pass only clears the dirty flags.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ContentBindingImpl extends ScrollSectionBinding  {

    /**
     * Maps each section and title id to its slot in the array built by mapBindings; slots 0 and 1
     * hold the root NestedScrollView and the inner ConstraintLayout, which the constructor reaches
     * by cast.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set and invalidateAll later leaves it at 1, so hasPendingBindings
     * reports true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.sectionA, 2);
        VIEW_IDS.put(R.id.sectionD, 3);
        VIEW_IDS.put(R.id.sectionB, 4);
        VIEW_IDS.put(R.id.sectionE, 5);
        VIEW_IDS.put(R.id.sectionC, 6);
        VIEW_IDS.put(R.id.textMainTitle, 7);
        VIEW_IDS.put(R.id.textTitle, 8);
    }

    public ContentBindingImpl(View view) {
        this(view, mapBindings(view, 9, null, VIEW_IDS));
    }

    private ContentBindingImpl(View view, Object[] views) {
        // A section slot is null when the tree has no view with that id, and the matching binding
        // is then passed on as null; the slot order D, E, C, A, B matches the next constructor's
        // parameters.
        this(view, views, views[3] != null ? ContentImagesBinding.bind((View) views[3]) : null,
                views[5] != null ? ContentImagesBinding.bind((View) views[5]) : null,
                views[6] != null ? ContentImagesBinding.bind((View) views[6]) : null,
                views[2] != null ? ContentImagesBinding.bind((View) views[2]) : null,
                views[4] != null ? ContentImagesBinding.bind((View) views[4]) : null);
    }

    private ContentBindingImpl(View view, Object[] views, ContentImagesBinding sectionD, ContentImagesBinding sectionE,
            ContentImagesBinding sectionC, ContentImagesBinding sectionA, ContentImagesBinding sectionB) {
        // Reorders the sections to A through E for the base class; views[0] must be a
        // NestedScrollView or the cast throws.
        super(null, view, sectionA, sectionB, sectionC, sectionD, sectionE, (NestedScrollView) views[0]);
        ((ConstraintLayout) views[1]).setTag((Object) null);
        this.scrollView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
