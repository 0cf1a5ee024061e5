/*
 * Concrete binding for a constraint-layout row with one text view: flag decides whether the whole
 * row is visible, and text fills the label. Each setter stores its value, sets its own dirty bit
 * (flag 0x1, text 0x2) and requests a rebind. invalidateAll sets 0x4, which both masks in
 * executeBindings include, so the first pass applies both values. setVariable routes id 147 to
 * setFlag and id 11 to setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.databinding.TextBinding;
import app.ui.helpers.ViewExtensions;

public final class ToggleTextLayoutBinding extends ToggleTextBinding {

  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonText labelView;
  public ToggleTextLayoutBinding(View root) {
    // Five slots: 0 is the root, 1 the label, and 2 to 4 are id-mapped views that are not kept.
    this(root, BindingUtil.mapBindings(root, 5, null, sViewsWithIds));
  }

  // Bindings are mapped once, before the base constructor runs.
  private ToggleTextLayoutBinding(View root, Object[] bindings) {
    super(0, root, null);
    // The base constructor receives no views, so this class stores the root and the label in its
    // own fields.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (CommonText) bindings[1];
    this.labelView.setTag(null);
    setRootView(root);
    invalidateAll();
  }

  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362698, 2);
      sViewsWithIds.put(2131363705, 3);
      sViewsWithIds.put(2131362117, 4);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Both masks 0x5 and 0x6 contain bit 0x4, so after invalidateAll both the visibility and
        // the text are applied.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (147 == variableId) {
          setFlag((java.lang.Boolean) variable);
      }
      else if (11 == variableId) {
          setText((java.lang.CharSequence) variable);
      }
      else {
          // Ids other than 147 and 11 are reported as not set and leave the flags unchanged.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable java.lang.CharSequence Text) {
    this.text = Text;
    synchronized(this) {
        // Example: setText alone leaves flags 0x2. Then 0x2 & 0x5 is zero and 0x2 & 0x6 is
        // nonzero, so only the label text is rewritten.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public final void setFlag(@Nullable java.lang.Boolean Flag) {
    this.flag = Flag;
    synchronized(this) {
        // Example: setFlag alone leaves flags 0x1. Then 0x1 & 0x5 is nonzero, so only the row's
        // visibility is updated.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Both fields are read whatever bits are set, but each is applied only under its own mask.
    java.lang.Boolean flag = this.flag;
    java.lang.CharSequence text = this.text;
        if ((dirtyFlags & 0x5L) != 0) {
            // flag is passed boxed, so a null flag reaches setVisibleOrGone as null.
            ViewExtensions.setVisibleOrGone(this.rootLayout, flag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindText(this.labelView, text);
        }
  }
}
