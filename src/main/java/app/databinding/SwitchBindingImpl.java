/*
 * Binds one Boolean, selected, to the visibility of a bottom navigation view. setSelected sets bit
 * 1 and invalidateAll sets bit 2; executeBindings clears both and applies the visibility when
 * either was set.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.helpers.ViewExtensions;

public final class SwitchBindingImpl extends BottomNavBinding {
    /**
     * Starts at zero, unlike the other bindings here, so nothing is pending until setSelected or
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    public SwitchBindingImpl(Object bindingComponent, View view, BottomNavigationView bottomNavigationView) {
        super(bindingComponent, view, bottomNavigationView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 148 is accepted; any other id returns false and changes nothing.
        if (148 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException, while null passes through to
        // setSelected.
        setSelected((Boolean) value);
        return true;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.boolSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.boolSelected;
        // Mask 3 covers both bits. After invalidateAll alone, 2 & 3 = 2, so visibility is still
        // applied.
        if ((dirtyFlags & 3) != 0) {
            ViewExtensions.setVisibleOrGone(this.navigationView, selected);
        }
    }
}
