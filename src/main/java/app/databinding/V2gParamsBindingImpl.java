/*
 * Binds two included parameter rows and an action text from four variables: percent, an action
 * click listener, a visible flag and a value text. Each setter stores its value, sets its own
 * dirty bit (4, 8, 0x10 or 0x20), calls notifyPropertyChanged with its id and requests a rebind;
 * invalidateAll sets 0x40, which every mask in executeBindings includes. executeBindings applies
 * only the changed values, then runs both included bindings so their new subtitles appear in the
 * same pass. Pending checks, invalidation and lifecycle owners are forwarded to both rows.
 */
package app.databinding;

import app.ui.helpers.ViewExtensions;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class V2gParamsBindingImpl extends V2gParamsBinding {
    /**
     * Five slots: slot 0 is the root, which includes two layouts named v2g_param into slots 2 and
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        String[] includeNames = {"v2g_param", "v2g_param"};
        INCLUDES.setIncludes(0, includeNames, new int[]{2, 3}, new int[]{2131558764, 2131558764});
        viewIdMap = new SparseIntArray();
        // The single id-mapped view goes to slot 4, and slot 1 is the action text whose tag the
        // constructor clears.
        viewIdMap.put(2131363729, 4);
    }

    public V2gParamsBindingImpl(View view) {
        this(view, Y.n_2.q(view, 5, INCLUDES, viewIdMap));
    }

    private V2gParamsBindingImpl(View view, Object[] bindings) {
        // Slot 3 becomes percentParam and slot 2 becomes textParam, so the include order in the
        // layout decides which row shows the percent.
        super(null, view, (ProfileHeaderBinding) bindings[3], (TextView) bindings[1], (ProfileHeaderBinding) bindings[2]);
        ViewDataBinding percentBinding = this.percentParam;
        if (percentBinding != null) {
            setContainedBinding(percentBinding);
        }
        actionText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ViewDataBinding textBinding = textParam;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Maps ids 37, 88, 148 and 101 to their setters; a null value for 37 throws when unboxed
        // to int, and an unknown id returns false.
        if (37 == variableId) {
            setPercent((Integer) value);
        } else if (88 == variableId) {
            setActionClickListener((View.OnClickListener) value);
        } else if (148 == variableId) {
            setVisible((Boolean) value);
        } else {
            if (101 != variableId) {
                return false;
            }
            setValueText((String) value);
        }
        return true;
    }

    @Override
    public final void setPercent(int percent) {
        this.percent = percent;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setActionClickListener(View.OnClickListener listener) {
        this.actionClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public final void setValueText(String text) {
        this.valueText = text;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int percent = this.percent;
        View.OnClickListener actionClickListener = this.actionClickListener;
        Boolean visible = this.visible;
        String valueText = this.valueText;
        long percentChanged = 0x44L & dirtyFlags;
        // Built only when bit 4 or 0x40 is set: for percent 75 it is "75%", and otherwise it is
        // null and unused.
        String percentText = percentChanged != 0L ? percent + "%" : null;
        long listenerChanged = 0x48L & dirtyFlags;
        long visibleChanged = 0x50L & dirtyFlags;
        long valueChanged = 0x60L & dirtyFlags;
        // Icons and titles are fixed, so they are set only on a full rebind
        if ((dirtyFlags & 0x40L) != 0L) {
            percentParam.setIcon(com.bumptech.glide.c_2.g(getRoot().getContext(), 2131232474));
            percentParam.setTitle(getRoot().getResources().getString(2132018698));
            textParam.setIcon(com.bumptech.glide.c_2.g(getRoot().getContext(), 2131232640));
            textParam.setTitle(getRoot().getResources().getString(2132018704));
        }
        if (percentChanged != 0L) {
            percentParam.setSubtitle(percentText);
        }
        if (listenerChanged != 0L) {
            this.actionText.setOnClickListener(actionClickListener);
        }
        if (visibleChanged != 0L) {
            ViewExtensions.setVisibleOrGone(rootLayout, visible);
        }
        if (valueChanged != 0L) {
            textParam.setSubtitle(valueText);
        }
        // Called after the subtitles are set, so each row shows the new values in this same pass.
        textParam.executeBindingsInternal();
        percentParam.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either row keeps the whole binding pending.
        if (textParam.hasPendingBindings()) {
            return true;
        }
        if (percentParam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit every mask includes, so the next pass applies all four variables
            // along with the fixed icons and titles; both rows are invalidated too.
            dirtyFlags = 64L;
        }
        textParam.invalidateAll();
        percentParam.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textParam.setLifecycleOwner(lifecycleOwner);
        percentParam.setLifecycleOwner(lifecycleOwner);
    }
}
