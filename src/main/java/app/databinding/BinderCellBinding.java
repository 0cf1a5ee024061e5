/*
 * Binds a layout holding one view and takes a BinderCell as variable 19, storing it in the
 * inherited rootView field. No other variable id is accepted. executeBindings only clears the
 * dirty flags, so this binding writes nothing to its views.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.binderadapter.BinderCell;

public final class BinderCellBinding extends SingleViewBinding2 {
  public long dirtyFlags;

  public BinderCellBinding(View root) {
    super(0, root, null);
    this.dirtyFlags = -1L;
    Object[] bindings = BindingUtil.mapBindings(root, 1, null, null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 19 returns false, which tells the caller the variable does not belong to
    // this layout.
    if (19 == variableId) {
      this.rootView = (BinderCell) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
