/*
 * Concrete binding for a constraint-layout root holding one fragment container view, which is
 * found by id in slot 1 and handed to the base class. With no variables or observed fields, its
 * dirty flag only records that invalidateAll has run, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;

public final class FragmentHostBinding3 extends FragmentContainerBinding2 {

  public long mDirtyFlags = -1L;
  public FragmentHostBinding3(View root) {
    // Two slots: 0 is the root and 1 is the container mapped through sViewsWithIds.
    this(root, BindingUtil.mapBindings(root, 2, null, sViewsWithIds));
  }

  // Bindings are mapped once, before the base constructor runs.
  private FragmentHostBinding3(View root, Object[] bindings) {
    super(null, root, (FragmentContainerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362996, 1);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so clearing the flags is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
