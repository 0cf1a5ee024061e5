/*
 * Binds a delete-account result screen. A DeleteAccountSuccessViewModel set as the state variable
 * is wrapped into two cached click actions, which executeBindings attaches to the confirm button
 * and to the spinner view. setState sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, then reapplies both listeners only when the state bit or the
 * full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.ui.helpers.ViewExtensions;
import fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

public final class DeleteAccountBinding4 extends DeleteAccountBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Cached across passes: each listener is created on the first non-null state and then reused,
   * with only its target swapped.
   */
  public DeleteAccountAction mCancelListener;
  public DeleteAccountAction mConfirmListener;
  // dirty flag
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131363640, 3);
    sViewsWithIds.put(2131363651, 4);
    sViewsWithIds.put(2131363647, 5);
    sViewsWithIds.put(2131363653, 6);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 146 is handled; any other id leaves the state untouched and returns false.
    if (146 == variableId) {
      setState((DeleteAccountSuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setState(DeleteAccountSuccessViewModel Object) {
    this.deleteAccountState = Object;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeleteAccountSuccessViewModel state = deleteAccountState;
    // 0x3 covers flag 0x1 from setState and flag 0x2 from invalidateAll, so either one reapplies
    // the listeners. For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 is 0x2.
    long stateDirtyFlags = dirtyFlags & 0x3L;
    DeleteAccountAction cancelListener;
    DeleteAccountAction confirmListener;

    // With a null state both listeners stay null, so the calls further down attach null to both
    // views.
    if (stateDirtyFlags != 0 && state != null) {
        cancelListener = mCancelListener;
        if(cancelListener == null) {
            // Cancel is built with 1 and confirm with 0; otherwise the two instances are handled
            // the same way.
            cancelListener = new DeleteAccountAction(1);
            mCancelListener = cancelListener;
        }
        cancelListener.target = state;
        confirmListener = mConfirmListener;
        if(confirmListener == null) {
            confirmListener = new DeleteAccountAction(0);
            mConfirmListener = confirmListener;
        }
        confirmListener.target = state;
    }
    else {
        cancelListener = null;
        confirmListener = null;
    }
    if (stateDirtyFlags != 0) {
        ViewExtensions.setOnClickCallback(this.confirmButton, confirmListener);
        ViewExtensions.setOnClickCallback(this.spinner, cancelListener);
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
        // Assigns rather than ORs, which drops a pending 0x1. Because 0x2 lies in the same mask,
        // the state is still rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  public DeleteAccountBinding4(Object bindingComponent, View root, Button confirmButton,
      CommonImageView spinner, CommonLinearLayout container) {
    super(bindingComponent, root, confirmButton, spinner, container);
  }
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
      flag mapping end*/
}
