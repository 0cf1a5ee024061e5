/*
 * Binding for a row with two text views and no variables or observed fields. The constructor maps
 * three slots with no includes and hands slots 1 and 2 to the superclass. executeBindings has
 * nothing to update beyond clearing its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.IncludedViewsMap;

public final class SummaryRowBinding extends TwoTextBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362167, 1);
    sViewsWithIds.put(2131362171, 2);
  }

  public SummaryRowBinding(@NonNull final View root) {
    this(root, mapBindings(root, 3, (IncludedViewsMap) null, sViewsWithIds));
  }

  // Receives the views found once by mapBindings
  private SummaryRowBinding(@NonNull final View root, final Object[] bindings) {
    super(
        null,
        root,
        ((TextView) bindings[1]),
        ((TextView) bindings[2]));
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, so setting a variable always reports success even though nothing is
    // stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only clears the bit set by invalidateAll, which makes hasPendingBindings false until the
      // next invalidation.
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so no change is ever reported.
    return false;
  }
}
