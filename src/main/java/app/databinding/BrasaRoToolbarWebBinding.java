/*
 * Binds a screen whose only data comes from an included toolbar binding; this binding has no
 * variables of its own. Each lifecycle call is forwarded to the included binding, so invalidating,
 * checking for pending work, executing and setting the lifecycle owner cover both levels. A change
 * that the child reports through onFieldChange marks bit 0x1 here.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexWebview;
import layouts.IncludedViewsMap;

/**
 * Binds a root that wraps an included toolbar and a MelranexWebview. Slot 0 is the root, slot 1 the
 * toolbar include and slot 2 the content view.
 */
public final class BrasaRoToolbarWebBinding extends WebViewBinding {

    public static final IncludedViewsMap includes;
    public static final SparseIntArray viewsWithIds;
    // Bit 0x1: included toolbar changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    static {
        // Three slots in total. Slot 0's include list names slot 1 as an instance of the
        // view_charging_tags_toolbar layout, under the tag of the same name.
        includes = new IncludedViewsMap(3);
        final String[] tagArray = new String[1];
        tagArray[0] = "view_charging_tags_toolbar";
        includes.setIncludes(0, new int[] { 1 }, new int[] { R.layout.view_charging_tags_toolbar }, tagArray );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 2);
    }

    public BrasaRoToolbarWebBinding(final View view) {
        this(view, mapBindings(view, 3, includes, BrasaRoToolbarWebBinding.viewsWithIds));
    }

    private BrasaRoToolbarWebBinding(final View view, final Object[] array) {
        super(null, view, (TwoImageButtonsBinding)array[1], (MelranexWebview)array[2]);
        ((LinearLayoutCompat)array[0]).setTag((Object)null);
        final BindingUtil includedBar = this.bindingBar;
        if (includedBar != null) {
            // Registers the toolbar binding as a child of this binding.
            setContainedBinding(includedBar);
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (this.bindingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Sets only the full-rebind bit, then invalidates the child too, so both bind on the
            // next pass.
            dirtyFlags = 2;
        }
        this.bindingBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the child's bind inline in this pass rather than scheduling it separately.
        this.bindingBar.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Only local field 0, the toolbar, with field id 0 marks bit 0x1; any other ids return
        // false as not handled.
        if (localFieldId != 0) {
            return false;
        }
        final TwoImageButtonsBinding binding = (TwoImageButtonsBinding)object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so both bindings share one owner.
        this.bindingBar.setLifecycleOwner(lifecycleOwner);
    }

}
