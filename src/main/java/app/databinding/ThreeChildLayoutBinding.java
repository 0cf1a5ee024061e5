/*
 * Binds a screen built from three included layouts and fills them with fixed labels, states and
 * input settings on a full rebind. invalidateAll, setLifecycleOwner and executeBindings each
 * forward to all three children. hasPendingBindings reports work pending if this binding or any
 * child has some. A change reported by a child through onFieldChange sets that child's bit (1, 2
 * or 4), while bit 8 marks the static setup.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import includes.IncludedViewsMap;

public final class ThreeChildLayoutBinding extends ThreeChildBinding {
    public static final IncludedViewsMap sIncludes;
    /**
     * Starts at -1. The constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so a child with pending
        // work keeps the whole screen pending.
        if (this.firstChild.hasPendingBindings()) {
            return true;
        }
        if (this.thirdChild.hasPendingBindings()) {
            return true;
        }
        if (this.secondChild.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ThreeChildLayoutBinding(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 4, sIncludes, null));
    }

    private ThreeChildLayoutBinding(View view, Object[] objArr) {
        // Slot 1 (the app bar include) becomes firstChild, slot 3 (the command bar) secondChild
        // and slot 2 (the clearable edit text) thirdChild.
        super(null, view, (ListRowBinding) objArr[1], (FrameTextBinding2) objArr[3], (SettingsItemBinding) objArr[2]);
        Bindings.BindingUtil bindingUtil = this.firstChild;
        if (bindingUtil != null) {
            setContainedBinding(bindingUtil);
        }
        Bindings.BindingUtil bindingUtil2 = this.secondChild;
        if (bindingUtil2 != null) {
            setContainedBinding(bindingUtil2);
        }
        Bindings.BindingUtil bindingUtil3 = this.thirdChild;
        if (bindingUtil3 != null) {
            setContainedBinding(bindingUtil3);
        }
        // Slot 0 is the root layout, whose tag is cleared before the root is tagged with this
        // binding.
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the static-setup bit and drops any child bits still pending here.
            this.dirtyFlags = 8;
        }
        // Children are handled in the order first, third, second, the same order
        // hasPendingBindings, setLifecycleOwner and executeBindings use.
        this.firstChild.invalidateAll();
        this.thirdChild.invalidateAll();
        this.secondChild.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id returns true, and no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Local field 0 is the third child, 1 the first and 2 the second. Only change id 0 from a
        // child counts, and it sets bit 1, 2 or 4 respectively. Any other field or change id
        // returns false.
        if (i == 0) {
            return onChangeThirdChild((SettingsItemBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeFirstChild((ListRowBinding) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeSecondChild((FrameTextBinding2) obj, i2);
    }

    private boolean onChangeThirdChild(SettingsItemBinding binding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFirstChild(ListRowBinding binding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondChild(FrameTextBinding2 binding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Hands the same lifecycle owner to each child as to this binding.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstChild.setLifecycleOwner(lifecycleOwner);
        this.thirdChild.setLifecycleOwner(lifecycleOwner);
        this.secondChild.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedViewsMap includedViewsMap = new IncludedViewsMap(4);
        sIncludes = includedViewsMap;
        // Include slot 0, the root, holds three included layouts at view slots 1, 2 and 3, each
        // given by resource id and layout name.
        includedViewsMap.setIncludes(0, new int[]{1, 2, 3}, new int[]{2131558443, 2131558472, 2131558473}, new String[]{"appbar_with_bottom_line", "clearable_edit_text_with_icon", "command_bar"});
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fixed values are applied only under bit 8. Child change bits 1, 2 and 4 skip this
        // block and reach only the child passes below.
        if ((j & 8) != 0) {
            Boolean valueOf = Boolean.valueOf(false);
            this.firstChild.setChecked(valueOf);
            this.firstChild.setLabel(this.root.getResources().getString(2132018348));
            this.firstChild.setEnabledState(valueOf);
            this.secondChild.setExpanded(valueOf);
            this.secondChild.setLabel(this.root.getResources().getString(2132017563));
            this.thirdChild.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232578));
            this.thirdChild.setInputType(6);
            this.thirdChild.setMaxLength(2);
            this.thirdChild.setHelperText(this.root.getResources().getString(2132017941));
            app.ui.helpers.ViewExtensions.applyStatusBarPadding(this.rootLayout, Boolean.TRUE);
        }
        // The child passes run on every call, whatever bits were set here.
        this.firstChild.executeBindingsInternal();
        this.thirdChild.executeBindingsInternal();
        this.secondChild.executeBindingsInternal();
    }
}
