/*
 * Binds a screen built from an included profile section and two included item rows, with one
 * variable, the OTP fragment args. Fixed icons, texts and flags go to the rows only on a full
 * refresh, while a change of args decides whether the profile section is visible and whether the
 * footer row is enabled. Each pass ends by running the three nested bindings itself, and
 * invalidation, pending checks and the lifecycle owner are passed down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import app.navigation3.OtpFragmentArgs;
import Bindings.BindingUtil;
import app.ui.helpers.ViewExtensions;
import layouts.IncludedLayouts;

public final class GetStartedBinding extends StationSheetBinding {
    public static final SparseIntArray idToIndex;
    public static final IncludedLayouts includes = new IncludedLayouts(10);
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"get_started_item", "fragment_profile_section", "get_started_item"};
        // Three layouts are included inside the view in slot 2 and land in slots 3, 4 and 5 in the
        // order listed, so slot 4 holds the profile section and slots 3 and 5 the two item rows.
        includes.setIncludes(2, layouts, new int[]{3, 4, 5}, new int[]{2131558589, 2131558561, 2131558589});
        idToIndex = new SparseIntArray();
        // Views found by id fill slots 6 to 9, which the constructor casts to the app bar, a title
        // TextView, an ImageView and the scroll view.
        idToIndex.put(2131363749, 6);
        idToIndex.put(2131363731, 7);
        idToIndex.put(2131362324, 8);
        idToIndex.put(2131362359, 9);
    }

    @Override
    public final void setDetails(OtpFragmentArgs otpFragmentArgs) {
        this.details = otpFragmentArgs;
        synchronized (this) {
            // Bit 8 marks new args; bits 1, 2 and 4 come from onFieldChange and bit 16 from
            // invalidateAll.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(149);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any nested binding still has work, so a change
        // inside one row keeps the whole screen pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.stickyHeader.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (149 != i) {
            return false;
        }
        this.setDetails((OtpFragmentArgs) obj);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OtpFragmentArgs details = this.details;
        // 0x18 is args or full refresh, and null args count as otpPreferred false. Both outputs
        // read the same boolean resource and at most one can be true: with otpPreferred true and
        // the resource true, the profile section is shown and the footer disabled; with
        // otpPreferred false the section is gone and the footer takes the resource value.
        long detailsDirty = dirty & 0x18L;
        boolean footerEnabled = false;
        boolean showHeader;
        if (detailsDirty != 0L) {
            boolean otpPreferred;
            if (details != null) {
                otpPreferred = details.otpPreferred;
            } else {
                otpPreferred = false;
            }
            if (detailsDirty != 0L) {
                dirty |= otpPreferred ? 64L : 32L;
            }
            boolean notPreferred = !otpPreferred;
            showHeader = otpPreferred ? this.root.getResources().getBoolean(2131034153) : false;
            if ((dirty & 0x18L) != 0L) {
                dirty |= notPreferred ? 256L : 128L;
            }
            if (notPreferred) {
                footerEnabled = this.root.getResources().getBoolean(2131034153);
            }
        } else {
            showHeader = false;
        }
        // Only a full refresh sets the rows' fixed icons, texts and flags and the divider's
        // scroll-aware visibility, so these are applied once per invalidateAll.
        if ((0x10L & dirty) != 0L) {
            this.toolbar.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232592));
            this.toolbar.setHint(this.root.getResources().getString(2132017353));
            this.toolbar.setValue(this.root.getResources().getString(2132017352));
            this.toolbar.setLabel(this.root.getResources().getString(2132017351));
            this.toolbar.setEnabled(this.root.getResources().getBoolean(2131034149));
            Boolean shown = Boolean.TRUE;
            this.toolbar.setIconVisible(shown);
            Boolean hidden = Boolean.FALSE;
            this.toolbar.setActionVisible(hidden);
            ViewExtensions.setScrollAwareVisibility(this.divider, this.scrollView, hidden);
            this.footerView.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232616));
            this.footerView.setHint(this.root.getResources().getString(2132018407));
            this.footerView.setValue(this.root.getResources().getString(2132018404));
            this.footerView.setTitle(this.root.getResources().getString(2132017538));
            this.footerView.setLabel(this.root.getResources().getString(2132018406));
            this.footerView.setActionVisible(this.root.getResources().getBoolean(2131034156));
            this.footerView.setIconVisible(shown);
            androidx.recyclerview.widget.J_2.D(this.root, 2132017537, this.stickyHeader);
        }
        // Runs on args change or full refresh; footerEnabled and showHeader stay false unless the
        // args block above set them.
        if ((dirty & 0x18L) != 0L) {
            this.footerView.setEnabled(footerEnabled);
            ViewExtensions.setVisibleOrGone(this.stickyHeader.root, showHeader);
        }
        // The nested bindings run after this pass has set their variables, so they pick up those
        // values in this pass instead of waiting for their own rebind.
        this.footerView.executeBindingsInternal();
        this.stickyHeader.executeBindingsInternal();
        this.toolbar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Each nested binding is invalidated too, so a full refresh also rebinds the rows' own
        // views.
        this.footerView.invalidateAll();
        this.stickyHeader.invalidateAll();
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // The first argument names the nested binding that changed: 0 the profile section, 1 and 2
        // the item rows, each with its own bit 1, 2 or 4. A second argument other than 0 is
        // ignored and returns false.
        switch (i) {
            case 0:
                ProfileSummaryBinding profileSummaryBinding = (ProfileSummaryBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                ActionRowBinding2 actionRowBinding2 = (ActionRowBinding2) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 2:
                ActionRowBinding2 actionRowBinding22 = (ActionRowBinding2) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.stickyHeader.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public GetStartedBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 10, includes, idToIndex));
    }

    private GetStartedBinding(View view, Object[] mapBindings) {
        // The base class receives slots 5, 1, 8, 9, 3 and 4 in this order.
        super(null, view, (ActionRowBinding2) mapBindings[5], (View) mapBindings[1], (ImageView) mapBindings[8], (NestedScrollView) mapBindings[9], (ActionRowBinding2) mapBindings[3], (ProfileSummaryBinding) mapBindings[4]);
        ActionRowBinding2 toolbar = (ActionRowBinding2) mapBindings[5];
        View divider = (View) mapBindings[1];
        ImageView imageView = (ImageView) mapBindings[8];
        NestedScrollView scroll = (NestedScrollView) mapBindings[9];
        ActionRowBinding2 footer = (ActionRowBinding2) mapBindings[3];
        ProfileSummaryBinding header = (ProfileSummaryBinding) mapBindings[4];
        TextView titleView = (TextView) mapBindings[7];
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[6];
        BindingUtil toolbarBinding = this.toolbar;
        // Each nested binding is registered as contained only when its field is not null.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.divider.setTag(null);
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        ((LinearLayout) mapBindings[2]).setTag(null);
        BindingUtil footerView = this.footerView;
        if (footerView != null) {
            setContainedBinding(footerView);
        }
        BindingUtil stickyHeader = this.stickyHeader;
        if (stickyHeader != null) {
            setContainedBinding(stickyHeader);
        }
        // The root tag and full refresh come after the nested bindings are registered, so the
        // first pass reaches all three.
        setRootTag(view);
        invalidateAll();
    }
}
