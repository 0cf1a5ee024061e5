/*
 * Binds a card layout with two image views and no variables. The constructor maps the views,
 * clears the root's tag and invalidates once; after that, executeBindings only clears the dirty
 * bits, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileCardBinding extends ObjectBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // dirty flag
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131362880, 1);
    sViewsWithIds.put(2131362881, 2);
  }

  public ProfileCardBinding(View root) {
    // Three slots and no includes: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the
    // two ImageViews keyed by sViewsWithIds.
    this(root, mapBindings(root, 3, null, sViewsWithIds));
  }
  private ProfileCardBinding(View root, Object[] bindings) {
    super(null, root
      , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // There are no observed fields, so no change can mark this binding dirty.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
