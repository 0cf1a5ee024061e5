/*
 * Binds a two-button confirmation layout to a RegistrationCloseViewModel supplied as variable 146.
 * setViewModel records the model and marks bit 1. executeBindings takes and clears the dirty bits
 * under the lock, then wires both buttons to CloseActionListener instances that call the model.
 * The listeners are built lazily on the first bind with a model and then reused; later binds only
 * change their target.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import fi.melranex.refactor.registration.close.RegistrationCloseViewModel;

public final class CloseConfirmationBinding extends CloseDialogBinding {
  /**
   * Maps layout view ids that carry no binding expression to their slot in the array returned by
   * mapBindings, here slots 3 and 4.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363879, 3);
    viewIdMap.put(2131363801, 4);
  }
  public CloseActionListener cancelAction;
  public CloseActionListener closeAction;

  /**
   * Bit 1 means the view model changed and bit 2 means a full rebind; mask 3 in executeBindings
   * tests for either.
   */
  public long dirtyFlags;

  public CloseConfirmationBinding(View root) {
    // Maps five views out of the root: slot 0 is the root layout, slots 1 and 2 are the buttons,
    // and slots 3 and 4 are the text views listed in viewIdMap.
    this(root, BindingUtil.mapBindings(root, 5, null, viewIdMap));
  }

  // The mapped views are needed before the superclass constructor runs.
  private CloseConfirmationBinding(View root, Object[] bindings) {
    super(null, root, (Button) bindings[1], (Button) bindings[2]);
    TextView messageView = (TextView) bindings[4];
    TextView titleView = (TextView) bindings[3];
    this.dirtyFlags = -1L;
    this.acceptButton.setTag(null);
    this.cancelButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (146 == variableId) {
      setViewModel((RegistrationCloseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(RegistrationCloseViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(146);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RegistrationCloseViewModel viewModel = this.viewModel;
    CloseActionListener cancelCallback = null;
    CloseActionListener closeCallback = null;
    // With a null view model both callbacks stay null, and the buttons are passed null callbacks.
    if ((dirtyFlags & 3L) != 0) {
      if (viewModel != null) {
        cancelCallback = cancelAction;
        if (cancelCallback == null) {
          cancelCallback = new CloseActionListener(1);
          cancelAction = cancelCallback;
        }
        cancelCallback.target = viewModel;
        closeCallback = closeAction;
        if (closeCallback == null) {
          closeCallback = new CloseActionListener(0);
          closeAction = closeCallback;
        }
        closeCallback.target = viewModel;
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      ViewExtensions.setOnClickCallback(this.acceptButton, closeCallback);
      ViewExtensions.setOnClickCallback(this.cancelButton, cancelCallback);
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
