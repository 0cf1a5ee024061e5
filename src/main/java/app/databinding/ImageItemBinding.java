/*
 * Binds a layout whose only view is an ImageView and writes nothing to it: executeBindings only
 * clears the flag that invalidateAll sets. setVariable returns true for any id and does not store
 * the value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import Bindings.BindingUtil;

public final class ImageItemBinding extends ActionRowBinding {
  /**
   * Bit 1 is the only flag. invalidateAll sets it and executeBindings clears it, and that is all
   * hasPendingBindings reports.
   */
  public long dirtyFlags;

  public ImageItemBinding(View root) {
    super(0, root, null);
    this.dirtyFlags = -1L;
    Object[] bindings = BindingUtil.mapBindings(root, 1, null, null);
    ((ImageView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
