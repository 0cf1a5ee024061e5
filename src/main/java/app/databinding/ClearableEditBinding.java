/*
 * Binds a ConstraintLayout root that includes an input row and a command bar as child bindings,
 * and fills them with fixed resource text, an icon and a 4096 length limit. Dirty bit 1 or 2 is
 * set when the command bar or the input child reports change flag 0, and bit 4 is set by o() for a
 * full rebind. g() applies the fixed values only on bit 4 but always runs each child's h(). m(),
 * o() and y() also reach into both children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import callback.ClickListener;

public final class ClearableEditBinding extends ClearableCommandBarBinding implements ClickCallback {
    public static final a1.t_2 includedLayouts;

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    static {
        includedLayouts = new a1.t_2(3);
        // The slot and name arrays pair up in order: slot 1 goes with the first name and is cast
        // to SettingsItemBinding in the constructor, and slot 2 goes with the second and is cast
        // to FrameTextBinding2.
        includedLayouts.N(0, new int[]{1, 2}, new int[]{2131558472, 2131558473}, new String[]{"clearable_edit_text_with_icon", "command_bar"});
    }

    public ClearableEditBinding(View view) {
        this(view, Y.n_2.q(view, 3, includedLayouts, null));
    }

    private ClearableEditBinding(View view, Object[] transients) {
        super(null, view, (SettingsItemBinding)transients[1], (FrameTextBinding2)transients[2]);
        dirtyFlags = -1L;

        if(this.inputModel != null) setContainedBinding(this.inputModel);

        this.rootLayout = (ConstraintLayout)transients[0];
        this.rootLayout.setTag(null);

        if(this.commandBarModel != null) setContainedBinding(this.commandBarModel);

        z(view);
        // Created after z(view) and before o(); g() attaches it to the root during a full rebind.
        this.clickListener = new ClickListener(this, 1);
        o();
    }

    @Override
    public final boolean B(int variableId, Object value) {
        return true;
    }

    @Override
    public final void onClick(final int localFieldId) {
        return;
    }

    @Override
    public final void g() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // For example, flags 4 after o() run this block, while flags 1 from a command bar change
        // skip it.
        boolean hasMaxLength = (dirtyFlags & 0x4L) != 0L;
        if(hasMaxLength) {
            this.inputModel.setHelperText(e.getResources().getString(2132018410));
            this.inputModel.setIconDrawable(com.bumptech.glide.c_2.g(e.getContext(), 2131232622));
            this.inputModel.setMaxLength(4096);
            this.inputModel.setEnabled(true);
            this.inputModel.setAlpha(1.0F);

            this.rootLayout.setOnClickListener(this.clickListener);

            this.commandBarModel.setLabel(e.getResources().getString(2132018413));
            this.commandBarModel.setExpanded(true);
        }

        // These run on every pass, whatever bits were set, so child changes still reach the
        // children's own views.
        this.inputModel.h();
        this.commandBarModel.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        if(inputModel.m()) {
            return true;
        }
        if(commandBarModel.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigned rather than ORed; bit 4 alone already makes g() apply everything.
            dirtyFlags = 4L;
        }
        inputModel.o();
        commandBarModel.o();
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldChangeFlags, Object object) {

        // Local field 0 is the command bar and 1 is the input row; any other id is ignored.
        switch(localFieldId) {
            case 0: {
                return onChangeCommandBarModel((FrameTextBinding2)object, (int)fieldChangeFlags);
            }
            case 1: {
                return onChangeInputModel((SettingsItemBinding)object, (int)fieldChangeFlags);
            }
            default:
                return false;
        }

    }

    private boolean onChangeCommandBarModel(FrameTextBinding2 commandBar, int localFieldId) {
        // The second argument is the change flag passed through from s(); only flag 0 marks bit 1.
        if(localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputModel(SettingsItemBinding inputBinding, int localFieldId) {
        // Same rule as the command bar handler, but it marks bit 2.
        if(localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void y(androidx.lifecycle.y_2 lifecycleOwner) {
        // The same argument goes to both children after the superclass.
        super.y(lifecycleOwner);
        inputModel.y(lifecycleOwner);
        commandBarModel.y(lifecycleOwner);
    }
}
