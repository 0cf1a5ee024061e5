/*
 * Binds a profile banner whose visibility depends on one Boolean, checked. setChecked, which
 * setVariable id 75 also reaches, stores the value, sets bit 0x1, announces property 75 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings runs when either bit is
 * set. It gives bannerImage the negated value and gives the title label, icon view and container
 * checked itself, so the banner image gets the opposite flag from the other three views. The
 * constructor maps ten view slots, clears their tags and forces an initial bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;
import fi.melranex.R;
import app.ui.helpers.ViewExtensions;

public final class ProfileBannerBinding extends ProfileBannerBaseBinding  {

    /**
     * Only slots 5 to 9 are resolved by id here, although mapBindings is asked for ten slots, 0 to
     * 9.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.profile_banner_icon, 5);
        VIEW_IDS.put(R.id.profile_banner_icon_fragment, 6);
        VIEW_IDS.put(R.id.profile_banner_edit, 7);
        VIEW_IDS.put(R.id.profile_banner_icon_badge_icon, 8);
        VIEW_IDS.put(R.id.banner_layout, 9);
    }

    @Override
    public final void setChecked(final Boolean checked) {
        // The value is stored before the flag is raised, so a bind that sees the flag also sees
        // the new value.
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 75 that setVariable accepts.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind.
     */
    public long dirtyFlags = -1;

    public final ImageView bannerImage;

    public ProfileBannerBinding(final View rootView) {
        this(rootView, BindingUtil.mapBindings(rootView, 10, null, ProfileBannerBinding.VIEW_IDS));
    }
    private ProfileBannerBinding(final View rootView, final Object[] bindings) {
        // The base class receives slots 7, 3, 8, 4, 1 and 0, and slot 2 is kept here as
        // bannerImage.
        super(null, rootView, (ImageButton) bindings[7], (TextView) bindings[3], (Group) bindings[8], (AppCompatImageView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        final LinearLayout bannerLayout = (LinearLayout) bindings[9];
        final ImageButton editButton = (ImageButton) bindings[7];
        final FrameLayout iconContainer = (FrameLayout) bindings[5];
        final TextView smallLabel = (TextView) bindings[3];
        final Group groupBadge = (Group) bindings[8];
        final AppCompatImageView largeIcon = (AppCompatImageView) bindings[4];
        final FragmentContainerView legalLabels = (FragmentContainerView) bindings[6];
        bannerImage = (ImageView) bindings[2];
        bannerImage.setTag(null);
        titleLabel.setTag(null);
        iconView.setTag(null);
        container.setTag(null);
        root.setTag(null);
        setRootView(rootView);
        // Queues the first bind so the views get their visibility even if setChecked is never
        // called.
        invalidateAll();
    }


    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean checked = false;
        switch (variableId) {
            // Id 75 goes through setChecked so the flag, the notification and the rebind all
            // happen. The value must be a Boolean or null, or the cast throws.
            case 75:{
                setChecked((Boolean) variable);
                checked = true;
            }
        }
        return checked;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean checked = this.checked;
        boolean visibleOrInVisibleChecked = false;
        // The 0x3 mask covers both setChecked (0x1) and invalidateAll (0x2). For example, after
        // setChecked(true) the flags are 0x1 and visibleOrInVisibleChecked becomes false, so
        // bannerImage is passed false and the other three views are passed true.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns the Boolean into a primitive before it is negated, whereas the three
            // calls below receive the boxed value unchanged.
            visibleOrInVisibleChecked = !safeUnbox(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensions.setVisibleOrInvisible(this.bannerImage, visibleOrInVisibleChecked);
            ViewExtensions.setVisibleOrInvisible(this.titleLabel, checked);
            ViewExtensions.setVisibleOrInvisible(this.iconView, checked);
            ViewExtensions.setVisibleOrInvisible(this.container, checked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced. executeBindings
            // treats both bits the same, so no update is lost.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

}
