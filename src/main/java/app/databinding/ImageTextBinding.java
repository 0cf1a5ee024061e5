/*
 * Binds a layout of a root CommonLinearLayout, one image and two text views, with no variables.
 * The constructor collects four views using the sViewsWithIds slot table and hands the image from
 * slot 1 to the superclass. It then clears the root tag and runs z and o. g only clears the dirty
 * flag and B reports every id as set, so no values reach the views through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

public final class ImageTextBinding extends ImageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363087, 1);
        sViewsWithIds.put(2131363089, 2);
        sViewsWithIds.put(2131363088, 3);
    }

    public long dirtyFlags = -1L;

    public ImageTextBinding(
        View root
    ) {
        this(root, Y.n_2.q(root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, slot 1 the image passed up, slot 2 the subtitle and slot 3 the title.
     */
    private ImageTextBinding(View root, Object[] bindings) {
        super(null, root, (CommonImageView) bindings[1]);
        // views without bindings, cast only for their type check
        CommonText title = (CommonText) bindings[3];
        CommonText subtitle = (CommonText) bindings[2];
        ((CommonLinearLayout) bindings[0]).setTag(null);
        z(root);
    this.o();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        u();
    }
    @Override
    public final boolean B(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void g() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
