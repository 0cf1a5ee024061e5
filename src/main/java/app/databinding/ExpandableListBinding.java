/*
 * Binding for an expandable section that is built from an array of root views rather than a single
 * root. It has no variables. Slots resolved from the views fill the superclass fields, the
 * constructor clears the tags of the expandable layout and the container, and the flag methods
 * only set, report and clear a single bit. The static inflate method goes through DataBindingUtil
 * with a fixed layout resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import fi.melranex.R;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import net.cachapa.expandablelayout.ExpandableLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public final class ExpandableListBinding extends ExpandableListBinding2 {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.shortcutsExpandableSectionsExpand, 2);
        viewIds.put(R.id.shortcutsExpandableSectionsTitleText, 3);
        viewIds.put(R.id.shortcutsExpandableSectionsImage, 4);
        viewIds.put(R.id.shortcutsExpandableSectionsRecyclerView, 5);
    }

    public long dirtyFlags = -1;

    public ExpandableListBinding(View[] views) {
        // Six slots: 0 is the container, 1 is the expandable layout, and 2 to 5 are the ids in
        // viewIds.
        this(views, Y.n_2.r(views, 6, viewIds));
    }

    private ExpandableListBinding(View[] views, Object[] bindings) {
        super(
            null,
            views[0],
            (CommonImageView) bindings[4],
            (CommonText) bindings[3],
            (CommonRecyclerView) bindings[5],
            (ExpandableLayout) bindings[1],
            (CommonText) bindings[2],
            (LinearLayoutCompat) bindings[0]
        );
        expandableLayout.setTag(null);
        container.setTag(null);
        A(views);
        // Runs last, so the single dirty bit is set when construction finishes.
        o();
    }

    @Override public final void g() { synchronized (this) { dirtyFlags = 0;} }
    @Override public final boolean m() { synchronized (this) { if (dirtyFlags != 0) return true; } return false; }
    @Override public final void o() { synchronized (this) { dirtyFlags = 1; } u(); }
    @Override public final boolean s(int localFieldId, int fieldId, Object object) {return false;}
    /**
     * Any variable id returns true, and nothing is stored.
     */
    @Override public final boolean B(int variableId, Object object) { return true;}

    public static ExpandableListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.view_weakly_tariffs_pricing, root, attachToRoot);
    }
}
