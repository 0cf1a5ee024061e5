/*
 * Binds a profile-edit layout whose slot 2 is an included command_bar layout held as the nested
 * FrameTextBinding2 inputLayout. Its own work is small: a full invalidation (bit 2) sets the
 * nested binding's label from a string resource and sets the input type on inputFleetReimbCost.
 * Every pass then runs the nested binding's executeBindingsInternal. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the nested binding so that the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melranex.customview.ProfileEditText;
import includes.IncludedViewsMap;

public final class ProfileEditBinding3 extends ProfileEditBinding2 {
    /**
     * 17 matches the view slots 0 to 16 used by the include entry and by viewIndices.
     */
    public static final IncludedViewsMap sIncludes = new IncludedViewsMap(17);
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    static {
        final String[] includesArray = {"command_bar"};
        final int[] includesIds = {2};
        final int[] layoutIds = {2131558473};
        // Registers the include under the view at index 0, so the included layout fills bindings
        // slot 2 with the tag name shown.
        sIncludes.setIncludes(0, includesIds, layoutIds, includesArray);
        // Maps each listed id key to slots 3 to 16 for views found by id rather than by tag.
        viewIndices = new SparseIntArray();
        viewIndices.put(2131362818, 3);
        viewIndices.put(2131363466, 4);
        viewIndices.put(2131362819, 5);
        viewIndices.put(2131362695, 6);
        viewIndices.put(2131363662, 7);
        viewIndices.put(2131362831, 8);
        viewIndices.put(2131363663, 9);
        viewIndices.put(2131363659, 10);
        viewIndices.put(2131362741, 11);
        viewIndices.put(2131362739, 12);
        viewIndices.put(2131363925, 13);
        viewIndices.put(2131363660, 14);
        viewIndices.put(2131363661, 15);
        viewIndices.put(2131362202, 16);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the label and input type are applied once per
        // full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.inputLayout.setLabel(this.root.getResources().getString(2132017675));
            this.inputFleetReimbCost.setInputType(8194);
        }
        // Runs on every pass, even with no own bits set, so that pending changes in the nested
        // binding are bound too.
        this.inputLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock. Pending work in the nested binding counts as pending here as
        // well.
        if (this.inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the nested binding before scheduling its own rebind, so that the next pass
        // redraws both.
        this.inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local id 0, the nested inputLayout, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInputLayout((FrameTextBinding2) object, fieldId);
    }

    private boolean onChangeInputLayout(FrameTextBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1. executeBindings tests only bit 2, so this change shows up in
            // hasPendingBindings but does not repeat the label setup.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so its observers share this binding's lifecycle.
        this.inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    public ProfileEditBinding3(Object bindingComponent, View root, Button button, FrameTextBinding2 inputLayout,
            ImageButton imageButton, ProfileEditText firstEdit, ProfileEditText secondEdit, ProfileEditText thirdEdit,
            ConstraintLayout layout, SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout,
            TextView firstText, TextView secondText, TextView thirdText, NestedScrollView scrollView, View loadingIndicator) {
        super(bindingComponent, root, button, inputLayout, imageButton, firstEdit, secondEdit, thirdEdit, layout,
                refreshLayout, contentLayout, firstText, secondText, thirdText, scrollView, loadingIndicator);
    }
}
