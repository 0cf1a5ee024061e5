/*
 * Concrete binding for a layout whose only mapped view is its root constraint layout. It has no
 * variables and observes no fields, so invalidateAll sets a single dirty bit, hasPendingBindings
 * reports that bit, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public final class ConstraintOnlyBinding extends ActionRowBinding {
  public long mDirtyFlags = -1L;

  public ConstraintOnlyBinding(View root) {
    this(root, BindingUtil.mapBindings(root, 1, null, null));
  }

  // Bindings are mapped once, before the base constructor runs.
  private ConstraintOnlyBinding(View root, Object[] bindings) {
    super(0, root, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // No view takes a value, so the pass only clears the flags. After it, hasPendingBindings
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
