/*
 * Binds an app bar row: each of the ten variables has a setter (direct in setVariable or a typed
 * override) that stores the value, sets its own bit in mDirtyFlags, notifies its property id and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. mapBindings finds six views: the label, icon, divider and
 * arrow go to the ListRowBinding superclass, and the app bar and title stay here. invalidateAll
 * sets bit 0x400, which every mask in executeBindings includes, so the next pass rewrites every
 * view.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import Bindings.BindingUtil;
import app.ui.helpers.ViewExtensions;

public final class AppBarBindingImpl extends ListRowBinding {
    public final TextView titleText;
    /**
     * Bits 0x1 through 0x200 each mark one variable dirty and 0x400 marks a full rebind. Bits from
     * 0x800 upward are only added to the local copy inside executeBindings, to record which branch
     * each derived value took.
     */
    public long mDirtyFlags;
    public final AppBarLayout appBar;

    public AppBarBindingImpl(View view) {
        // Six slots, cast in the private constructor: 0 app bar, 1 icon, 2 label, 3 title, 4
        // arrow, 5 divider.
        this(view, BindingUtil.mapBindings(view, 6, null, null));
    }

    private AppBarBindingImpl(View view, final Object[] objects) {
        super(null, view, (TextView) objects[2], (ImageView) objects[1], (View) objects[5], (ImageView) objects[4]);
        // All bits stay set only until invalidateAll at the end of this constructor replaces them
        // with 0x400.
        this.mDirtyFlags = -1L;
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.arrowView.setTag(null);
        Object object = objects[0];
        AppBarLayout appBarLayout = (AppBarLayout) object;
        this.appBar = appBarLayout;
        appBarLayout.setTag(null);
        Object object2 = objects[3];
        TextView textView2 = (TextView) object2;
        this.titleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, Object object) {
        // Ids 80, 118, 22, 132 and 108 go through the typed setters below, which set their own
        // bits. The rest are stored here. An id not listed returns false so the caller learns this
        // binding has no such variable.
        if (23 == id) {
            this.enabledValue = (Boolean) object;
            synchronized (this) {
                // Bit 0x1 is inside the 0x403 mask, so a change of enabledValue recomputes icon
                // and arrow visibility.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            if (80 == id) {
                this.setChecked((Boolean) object);
            } else {
                if (8 == id) {
                    this.badgeCount = (Integer) object;
                    synchronized (this) {
                        // Bit 0x4 feeds the 0x404 mask that recolors the app bar background.
                        mDirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(8);
                    requestRebind();
                } else {
                    if (148 == id) {
                        this.checkedValue = (Boolean) object;
                        synchronized (this) {
                            // Bit 0x8 feeds the 0x408 mask that shows or hides the whole app bar.
                            mDirtyFlags |= 0x8L;
                        }
                        notifyPropertyChanged(148);
                        requestRebind();
                    } else {
                        if (118 == id) {
                            this.setEnabledState((Boolean) object);
                        } else {
                            if (22 == id) {
                                this.setOnClick((View.OnClickListener) object);
                            } else {
                                if (133 == id) {
                                    this.expanded = (Boolean) object;
                                    synchronized (this) {
                                        // Bit 0x40 feeds the 0x440 mask that switches between
                                        // label and title visibility.
                                        mDirtyFlags |= 0x40L;
                                    }
                                    notifyPropertyChanged(133);
                                    requestRebind();
                                } else {
                                    if (132 == id) {
                                        this.setLabel((String) object);
                                    } else {
                                        if (108 == id) {
                                            this.setHeader((View) object);
                                        } else if (135 != id) {
                                            return false;
                                        } else {
                                            this.iconRes = (Integer) object;
                                            synchronized (this) {
                                                // Bit 0x200 feeds the 0x600 mask that recomputes the
                                                // label's start padding.
                                                mDirtyFlags |= 0x200L;
                                            }
                                            notifyPropertyChanged(135);
                                            requestRebind();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override // app.databinding.ListRowBinding
    public void setOnClick(View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized (this) {
            // Bit 0x20 feeds the 0x420 mask, which puts this listener on both the icon and the
            // arrow.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override // app.databinding.ListRowBinding
    public void setChecked(Boolean value) {
        // The value goes to expandedValue under bit 0x2, which is inside the 0x403 mask that picks
        // icon versus arrow.
        this.expandedValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override // app.databinding.ListRowBinding
    public void setHeader(View header) {
        this.headerView = header;
        synchronized (this) {
            // Bit 0x100 feeds the 0x510 mask, together with the enabled state, for the divider.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override // app.databinding.ListRowBinding
    public void setEnabledState(Boolean enabled) {
        // The value goes to selectedValue under bit 0x10, which is read only by the divider
        // update.
        this.selectedValue = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        requestRebind();
    }

    @Override // app.databinding.ListRowBinding
    public void setLabel(String label) {
        this.labelValue = label;
        synchronized (this) {
            // Bit 0x80 feeds the 0x480 mask that writes the same text into label and title.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The flags are read and cleared in one locked step, so a bit a setter sets after this
        // point survives for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every branch below works on the same snapshot.
        Boolean enabledValue = this.enabledValue;
        Boolean expandedValue = this.expandedValue;
        Integer badgeCount = this.badgeCount;
        Boolean checkedValue = this.checkedValue;
        Boolean enabled = this.selectedValue;
        View.OnClickListener onClickListener = this.clickListener;
        boolean expanded = this.expanded;
        String label = this.labelValue;
        View header = this.headerView;
        int iconRes = this.iconRes;
        long expandedDirty = dirty & 0x403L;
        boolean isExpanded;
        boolean isCollapsed;
        // Example: after setChecked(true), dirty is 0x2 and isExpanded is true, so 0x10000 and
        // 0x80000 are added. The icon then follows resolvedEnabled and the arrow is hidden.
        if (expandedDirty != 0) {
            isExpanded = BindingUtil.safeUnbox(expandedValue);
            isCollapsed = !isExpanded;
            // the chosen branch bits drive the 0x110000 check further down
            dirty |= isExpanded ? 0x10000L : 0x8000L;
            dirty |= isCollapsed ? 0x100000L : 0x80000L;
        } else {
            isExpanded = false;
            isCollapsed = false;
        }
        long badgeDirty = dirty & 0x404L;
        boolean badgeMissing;
        if (badgeDirty != 0) {
            // A null badgeCount later falls back to a color resource for the background. Otherwise
            // the integer itself is used as the color.
            badgeMissing = badgeCount == null;
            dirty |= badgeMissing ? 0x40000L : 0x20000L;
        } else {
            badgeMissing = false;
        }
        long checkedDirty = dirty & 0x408L;
        boolean checkedMissing;
        if (checkedDirty != 0) {
            // A null checkedValue later counts as visible for the app bar.
            checkedMissing = checkedValue == null;
            dirty |= checkedMissing ? 0x4000L : 0x2000L;
        } else {
            checkedMissing = false;
        }
        // labelVisible is the opposite of expanded, while titleText takes expanded directly. Both
        // are read only when 0x40 or 0x400 is set.
        boolean labelVisible = (dirty & 0x440L) != 0 ? !expanded : false;
        long paddingDirty = dirty & 0x600L;
        float startPadding;
        if (paddingDirty != 0) {
            // An iconRes of 1 or less picks the first dimension resource and anything larger picks
            // the second. For example, 0 and 1 give the same padding and 2 gives the other.
            boolean singleIcon = iconRes <= 1;
            dirty |= singleIcon ? 0x1000L : 0x800L;
            startPadding = singleIcon ? this.labelView.getResources().getDimension(2131166135)
                    : this.labelView.getResources().getDimension(2131166136);
        } else {
            startPadding = 0.0F;
        }
        boolean enabledMissing;
        if ((dirty & 0x110000L) != 0) {
            // A null enabledValue counts as enabled when resolvedEnabled is computed below.
            enabledMissing = enabledValue == null;
            dirty |= enabledMissing ? 0x400000L : 0x200000L;
        } else {
            enabledMissing = false;
        }
        boolean appBarVisible;
        if (checkedDirty != 0) {
            appBarVisible = checkedMissing ? true : checkedValue;
        } else {
            appBarVisible = false;
        }
        int backgroundColor = badgeDirty != 0
                ? badgeMissing ? BindingUtil.getColor(this.appBar, 2131100304) : badgeCount.intValue()
                : 0;
        boolean resolvedEnabled;
        if ((dirty & 0x110000L) != 0) {
            // With enabledValue null, resolvedEnabled is true, so icon or arrow stays visible
            // until enabled is set to false explicitly.
            resolvedEnabled = enabledMissing ? true : enabledValue;
        } else {
            resolvedEnabled = false;
        }
        boolean iconVisible;
        boolean arrowVisible;
        if (expandedDirty != 0) {
            // The icon shows only when expanded and enabled, and the arrow only when collapsed and
            // enabled. With enabled false, both are gone.
            iconVisible = isExpanded ? resolvedEnabled : false;
            arrowVisible = isCollapsed ? resolvedEnabled : false;
        } else {
            iconVisible = false;
            arrowVisible = false;
        }
        // Only the start padding changes. Top, end and bottom are read back from the view so they
        // keep their current values.
        if ((dirty & 0x600L) != 0) {
            this.labelView.setPaddingRelative(com.bumptech.glide.c_2.x(startPadding), this.labelView.getPaddingTop(),
                    this.labelView.getPaddingEnd(), this.labelView.getPaddingBottom());
        }
        if ((dirty & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        if ((dirty & 0x440L) != 0) {
            ViewExtensions.setVisibleOrGone(this.labelView, labelVisible);
            ViewExtensions.setVisibleOrGone(this.titleText, expanded);
        }
        if ((dirty & 0x420L) != 0) {
            this.iconView.setOnClickListener(onClickListener);
            this.arrowView.setOnClickListener(onClickListener);
        }
        if (expandedDirty != 0) {
            ViewExtensions.setVisibleOrGone(this.iconView, iconVisible);
            ViewExtensions.setVisibleOrGone(this.arrowView, arrowVisible);
        }
        if ((dirty & 0x510L) != 0) {
            // The divider depends on both the header view (0x100) and the enabled state (0x10).
            ViewExtensions.setScrollAwareVisibility(this.dividerView, header, enabled);
        }
        if (badgeDirty != 0) {
            // A new ColorDrawable is built on each badge change or full rebind.
            this.appBar.setBackground(new ColorDrawable(backgroundColor));
        }
        if (checkedDirty != 0) {
            ViewExtensions.setVisibleOrGone(this.appBar, appBarVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x400 from invalidateAll, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops single-variable bits, which is harmless because
            // 0x400 already matches every mask.
            mDirtyFlags = 0x400;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, int variableId, Object field) {
        // No observable field is registered, so field changes never mark this binding dirty.
        return false;
    }
}
