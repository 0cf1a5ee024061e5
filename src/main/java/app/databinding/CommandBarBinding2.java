/*
 * Binds a screen built around an included command bar, held in viewModel, and forwards lifecycle
 * calls to that bar. On a full rebind it resets the bar to collapsed and gives it a label from a
 * string resource, then always runs the bar's own bindings in the same pass. Pending work,
 * invalidation and the lifecycle owner are shared with the bar in the same way. A change reported
 * by the bar marks bit 0x1.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import layouts.IncludedViewsMap;

public final class CommandBarBinding2 extends ConstraintTextBinding
{

    /**
     * Nine slots in total. Slot 0's include list places the command_bar layout in slot 1, and
     * viewsWithIds places the other views that have ids in slots 2 to 8.
     */
    public static final IncludedViewsMap includes = new IncludedViewsMap(9);
    public static final SparseIntArray viewsWithIds;
    // Bit 0x1: included command bar changed, bit 0x2: full rebind requested
    public long dirtyFlags;
    static  {
        String[] tagArray = new String[1];
        tagArray[0] = "command_bar";
        includes.setIncludes(0, new int[] { 1 }, new int[] {
                R.layout.command_bar
        }, tagArray);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.settings, 2);
        viewsWithIds.put(R.id.root_layout, 3);
        viewsWithIds.put(R.id.privacy_label, 4);
        viewsWithIds.put(R.id.label_contrast_left, 5);
        viewsWithIds.put(R.id.label_contrast_right, 6);
        viewsWithIds.put(R.id.label_layout, 7);
        viewsWithIds.put(R.id.privacy_info, 8);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // bind is kept for the next pass.
            this.dirtyFlags = 0L;
        }

        // Bit 0x2 is set only by invalidateAll. The collapse and the label reset therefore happen
        // on full rebinds, and not when the bar alone reports a change through bit 0x1.
        if ((flags & 2L) != 0L) {
            this.viewModel.setExpanded(false);
            String label = this.root.getResources().getString(2132018726);
            this.viewModel.setLabel(label);
        }

        // Runs even when no flag here was set, so the bar's own pending changes are bound in this
        // pass.
        this.viewModel.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // When this binding's flags are clear, the answer depends on the bar alone.
        return this.viewModel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.viewModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the command bar, with field id 0 marks bit 0x1; any other ids return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        final FrameTextBinding2 binding = (FrameTextBinding2) object;
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Passes the included bar binding, the layout and the text view straight to the parent,
     * together with the component and the root view.
     */
    public CommandBarBinding2(Object component, View view, FrameTextBinding2 commandBar, ConstraintLayout layout, TextView textView) {
        super(component, view, commandBar, layout, textView);
    }

}
