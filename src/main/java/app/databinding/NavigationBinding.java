/*
 * Holds a bottom navigation bar and a fragment container for a main screen and stores both views
 * after passing 0 to the superclass. The static inflate goes through DataBindingUtil with a null
 * parent and attach set to false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBinding extends Y.n_2 {

    public static final int CONTAINER_ID;

    public final BottomNavigationView navigation;

    public final FragmentContainerView fragmentContainer;

    static {
        CONTAINER_ID = 0;
    }

    public NavigationBinding(Object _bindingComponent, View _root,
        BottomNavigationView navigation, FragmentContainerView fragmentContainer) {
        super(0, _root, _bindingComponent);
        this.navigation = navigation;
        this.fragmentContainer = fragmentContainer;
    }

    /** Inflates activity_main_screen, the layout that the mapper binds to BottomNavBinding2. */
    public static NavigationBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the returned binding's root is not in any hierarchy; the
        // caller must add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fi.melranex.R.layout.activity_main_screen, null, false);
    }
}
