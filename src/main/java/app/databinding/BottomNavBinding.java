package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding around a bottom navigation view, which may be null. Dirty bits: 1 isSelected (id 41),
 * 2 a full invalidation.
 */
public class BottomNavBinding extends Bindings.BindingUtil {
    public Boolean boolSelected;
    @Nullable
    public final BottomNavigationView bottomNavigation;
    public long dirtyFlags;
    public BottomNavBinding(Object o, View view, @Nullable final BottomNavigationView bottomNavigation) {
        super(0, view, o);

        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Stores the value in boolSelected.
     */
    public void setIsSelected(final Boolean booleanValue) {
        this.boolSelected = booleanValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 != variableId) {
            return false;
        }
        setIsSelected((Boolean) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
