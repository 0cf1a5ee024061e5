/*
 * Abstract binding for a tab layout paired with a ViewPager2 inside a FrameLayout container, with
 * a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends Y.n_2 {
    public static final int DEFAULT_ID = 0;
    public final FrameLayout container;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public TabPagerBaseBinding(Object bindingComponent, View root, TabLayout tabs, FrameLayout container, ViewPager2 pager) {
        super(0, root, bindingComponent);
        this.tabs = tabs;
        this.container = container;
        this.pager = pager;
    }

    public static TabPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the named layout through DataBindingUtil and returns its generated binding as a
        // TabPagerBaseBinding. attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, fi.melranex.R.layout.view_weakly_tariffs_day_selector, root, attachToRoot);
    }
}
