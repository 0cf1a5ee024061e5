/*
 * Binds an integer count to the visibility of an image inside a ConstraintLayout, and plays an
 * animation on the root on a full rebind. Construction maps the inflated views into a 10-slot
 * array, clears the tags on the bound views, tags the root and calls invalidateAll. setCount marks
 * bit 1 and invalidateAll sets bit 2. executeBindings reads and clears both bits under the lock
 * before acting on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fi.melranex.R;

public final class IntegerStatusLayoutBinding extends IntegerStatusBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll replaces it with 2 before
     * any pass runs.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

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
        if (97 != i) {
            return false;
        }
        setCount((Integer) obj);
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public IntegerStatusLayoutBinding(View view) {
        // 10 is the size of the mapped view array. Slot 0 is the root layout, slot 1 the bound
        // image, and slots 2 to 9 the ids listed in sViewsWithIds.
        this(view, Bindings.BindingUtil.mapBindings(view, 10, null, sViewsWithIds));
    }

    private IntegerStatusLayoutBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1]);
        // The guidelines and the two extra images are only cast here and are not kept. A view of a
        // different type in one of these slots makes the cast throw.
        Guideline guideline = (Guideline) objArr[2];
        Guideline guideline2 = (Guideline) objArr[6];
        Guideline guideline3 = (Guideline) objArr[7];
        Guideline guideline4 = (Guideline) objArr[8];
        Guideline guideline5 = (Guideline) objArr[3];
        Guideline guideline6 = (Guideline) objArr[4];
        ImageView imageView = (ImageView) objArr[5];
        ImageView imageView2 = (ImageView) objArr[9];
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        // Schedules the first pass with bit 2, so both the animation and the visibility are
        // applied once.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.end_guideline_start, 2);
        sViewsWithIds.put(R.id.start_guideline_index_end, 3);
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.lowerEndImage, 5);
        sViewsWithIds.put(R.id.lowerGuideline, 6);
        sViewsWithIds.put(R.id.upperGuideline, 7);
        sViewsWithIds.put(R.id.topGuideline, 8);
        sViewsWithIds.put(R.id.upperEndImage, 9);
    }

    @Override
    public final void setCount(Integer num) {
        this.count = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z2 = false;
        Integer num = this.count;
        // Mask 3 covers the count bit and the full-rebind bit.
        long j2 = j & 3;
        if (j2 != 0) {
            // Odd counts show the image and even counts hide it: 3 % 2 == 1 shows it and 4 % 2 ==
            // 0 hides it. Java's remainder keeps the sign, so -3 gives -1 and also hides the
            // image.
            if (Bindings.BindingUtil.safeUnbox(num) % 2 == 1) {
                z = true;
            } else {
                z = false;
            }
            z2 = z;
        }
        // Only the full-rebind bit starts the animation, so setCount alone changes visibility
        // without replaying it.
        if ((j & 2) != 0) {
            app.ui.helpers.ViewExtensions.startAnimationSafe(this.rootLayout, AnimationUtils.loadAnimation(this.root.getContext(), 2130772021));
        }
        if (j2 != 0) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.imageView, z2);
        }
    }
}
