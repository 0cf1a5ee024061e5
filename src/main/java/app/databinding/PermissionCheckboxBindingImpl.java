/*
 * Binds a settings row that has two text views, a linear layout and an included form-fields
 * binding held in container. The three setters store a value, set a bit, notify the id and
 * schedule a rebind. executeBindings writes only the views whose bits are set and then runs the
 * included binding's own pending pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each cover both this binding and container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import Bindings.BindingUtil;
import layouts.IncludedViewsMap;
import app.ui.helpers.ViewExtensions;

public final class PermissionCheckboxBindingImpl extends SettingsDialogBinding {
    public long mDirtyFlags;
    public static final IncludedViewsMap sIncludes = new IncludedViewsMap(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The included layout is placed at slot 3 inside root slot 0; slot 4 is a plain view found
        // by id.
        sIncludes.setIncludes(0, new int[]{3}, new int[]{2131558720}, new String[]{"permission_checkbox"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363758, 4);
    }

    public PermissionCheckboxBindingImpl(View view) {
        this(view, BindingUtil.mapBindings(view, 5, sIncludes, sViewsWithIds));
    }

    private PermissionCheckboxBindingImpl(View view, Object[] objects) {
        super(null, view, (FormFieldsBinding) objects[3], (TextView) objects[2], (TextView) objects[1], (LinearLayout) objects[4]);
        // The constructor never calls invalidateAll, so these all-set bits make the first pass
        // match every mask, including 16.
        this.mDirtyFlags = -1L;
        // Registers the included binding as contained only when the superclass supplied one.
        BindingUtil containerBinding = this.container;
        if (containerBinding != null) {
            setContainedBinding(containerBinding);
        }
        this.titleView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 114 goes to setVisible, 132 to setSubtitle and 34 to setTitle. Any other id returns
        // false.
        if (114 == variableId) {
            setVisible((Boolean) value);
        } else if (132 == variableId) {
            setSubtitle((String) value);
        } else if (34 != variableId) {
            return false;
        } else {
            setTitle((String) value);
        }
        return true;
    }

    @Override
    public void setTitle(String value) {
        // setTitle stores into subtitleValue under bit 8, which executeBindings writes to
        // titleView.
        this.subtitleValue = value;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        scheduleRebind();
    }

    @Override
    public void setVisible(Boolean value) {
        this.visibleValue = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(114);
        scheduleRebind();
    }

    @Override
    public void setSubtitle(String value) {
        // setSubtitle stores into titleValue under bit 4, which executeBindings writes to
        // subtitleView.
        this.titleValue = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(132);
        scheduleRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visibleValue = this.visibleValue;
        String titleValue = this.titleValue;
        String subtitleValue = this.subtitleValue;
        // Each mask includes 16 from invalidateAll plus one setter bit: 2 for visibility, 4 for
        // titleValue and 8 for subtitleValue.
        long visibleDirty = 18 & dirty;
        long titleDirty = 20 & dirty;
        long subtitleDirty = 24 & dirty;
        boolean showTitle = false;
        // titleView is shown only when its text is non-null. For example, setTitle(null) writes
        // null text and hides the view.
        if (subtitleDirty != 0 && subtitleValue != null) {
            showTitle = true;
        }
        if (visibleDirty != 0) {
            ViewExtensions.setVisibleOrGone(this.container.root, visibleValue);
        }
        if ((dirty & 16) != 0) {
            // A fixed string resource goes into the included binding only on a full rebind.
            this.container.setText(this.root.getResources().getString(2132017179));
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleValue);
            ViewExtensions.setVisibleOrGone(this.titleView, showTitle);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleValue);
        }
        // The included binding's pending work runs on every pass, even when none of this binding's
        // bits were set.
        this.container.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 matches all three masks. The included binding is invalidated too, so both
            // rebind.
            mDirtyFlags = 16;
        }
        this.container.invalidateAll();
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int index, int variableId, Object value) {
        boolean rebound = false;
        // Only index 0 is handled; there, variableId 0 sets bit 1 and returns true, and every
        // other case returns false.
        if (index != 0) {
            return false;
        }
        FormFieldsBinding field = (FormFieldsBinding) value;
        if (variableId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                rebound = true;
            }
        }
        return rebound;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        // The included binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
    }
}
