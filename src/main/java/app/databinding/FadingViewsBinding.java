/*
 * Binds one float variable to the alpha of a ConstraintLayout container, and on a full refresh
 * passes seven other views to setVisibleWithAnimation with true. Only setVariable with id 5
 * changes a value. The constructor maps eight views from the root, clears their tags and starts
 * with a full refresh, so the first pass runs both steps.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import app.ui.helpers.ViewExtensions;

public final class FadingViewsBinding extends SliderRowBinding {
    /**
     * Bit 1 marks a new ratio and bit 2 a full refresh; the initial -1 is replaced by 2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public final View leftPanel;

    public final View headerDivider;

    public final View bottomPanel;

    public final View rightPanel;

    public final View dividerBottom;

    public final View footerDivider;

    public final View dividerTop;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Any other id returns false and leaves the flags unchanged.
        if (5 == i) {
            this.mRatio = (Float) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float ratio = this.mRatio;
        // Mask 3 is ratio or full refresh. Example: setVariable(5, 0.5f) sets bit 1, so the next
        // pass sets alpha 0.5 and skips the block below.
        if ((3L & dirty) != 0L && BindingUtil.SDK_INT >= 11) {
            this.container.setAlpha(ratio);
        }
        // Only a full refresh reaches here; a ratio change alone never re-runs these calls.
        if ((dirty & 2L) != 0L) {
            ViewExtensions.setVisibleWithAnimation(this.dividerTop, true);
            ViewExtensions.setVisibleWithAnimation(this.dividerBottom, true);
            ViewExtensions.setVisibleWithAnimation(this.headerDivider, true);
            ViewExtensions.setVisibleWithAnimation(this.footerDivider, true);
            ViewExtensions.setVisibleWithAnimation(this.leftPanel, true);
            ViewExtensions.setVisibleWithAnimation(this.rightPanel, true);
            ViewExtensions.setVisibleWithAnimation(this.bottomPanel, true);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public FadingViewsBinding(View view) {
        // Eight binding slots, no included layouts and no id map; the private constructor reads
        // slots 0 to 7.
        this(view, BindingUtil.mapBindings(view, 8, null, null));
    }

    private FadingViewsBinding(View view, Object[] mapBindings) {
        super(0, view, null);
        this.container = (ConstraintLayout) mapBindings[0];
        this.container.setTag(null);
        this.dividerTop = (View) mapBindings[1];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) mapBindings[2];
        this.dividerBottom.setTag(null);
        this.headerDivider = (View) mapBindings[3];
        this.headerDivider.setTag(null);
        this.footerDivider = (View) mapBindings[4];
        this.footerDivider.setTag(null);
        this.leftPanel = (View) mapBindings[5];
        this.leftPanel.setTag(null);
        this.rightPanel = (View) mapBindings[6];
        this.rightPanel.setTag(null);
        this.bottomPanel = (View) mapBindings[7];
        this.bottomPanel.setTag(null);
        // The root tag and the full refresh come only after every field is assigned, because the
        // pass that invalidateAll requests reads all of them.
        setRootTag(view);
        invalidateAll();
    }
}
