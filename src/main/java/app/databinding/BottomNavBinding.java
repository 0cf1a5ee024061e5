/*
 * Declares a binding that holds an optional bottom navigation view and a Boolean selected
 * variable, and registers no observed slots with BindingUtil. Subclasses implement setSelected,
 * and setIsSelected forwards its value to it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends Bindings.BindingUtil {
    public Boolean boolSelected;
    @Nullable
    public final BottomNavigationView navigationView;
    public BottomNavBinding(Object o, View view, @Nullable final BottomNavigationView navigationView) {
        super(0, view, o);

        this.navigationView = navigationView;
    }
    public abstract void setSelected(final Boolean booleanValue);

    /** The form that including bindings (ProfileMainBinding2) call. */
    public void setIsSelected(final Boolean booleanValue) {
        setSelected(booleanValue);
    }
}
