/*
 * Binds a row with an included FormFieldsBinding checkbox, an image button and a caption to a
 * checked flag (variable 74) and a label (variable 51). executeBindings enables the included
 * checkbox from checked and forwards the label to it. On a full rebind it also attaches a
 * BindingCallback as the toggle listener and sets the caption's visibility from a boolean
 * resource. The included binding is registered as a contained binding and shares this binding's
 * rebinds, pending checks, invalidation and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import layouts.IncludedViewsMap;

public final class PermissionCheckboxBinding extends ImageButtonTextBinding {
  /**
   * Describes the one include: at root slot 0, the permission_checkbox layout is placed into
   * binding slot 2.
   */
  public static final IncludedViewsMap includes;

  public static final SparseIntArray viewIdMap;
  static {
    includes = new IncludedViewsMap(4);
    String[] includes0 = {"permission_checkbox"};
    includes.setIncludes(0, new int[] {2}, new int[] {2131558720}, includes0);
    viewIdMap = new SparseIntArray();
    // Maps the image button's id to slot 3 of the array returned by mapBindings.
    viewIdMap.put(2131362792, 3);
  }
  /**
   * Built once in the constructor and kept, so every full rebind hands the included checkbox the
   * same listener object.
   */
  public final BindingCallback checkboxListener;
  /**
   * Holds the listener last passed to bindToggle; it is null before the first full rebind.
   */
  public BindingCallback boundListener;

  /**
   * Bit 1 is set when the included checkbox changes, bit 2 for checked, bit 4 for the label, and
   * bit 8 for a full rebind.
   */
  public long dirtyFlags;

  public PermissionCheckboxBinding(View root) {
    this(root, BindingUtil.mapBindings(root, 4, includes, viewIdMap));
  }

  // The mapped views are needed before the superclass constructor runs.
  private PermissionCheckboxBinding(View root, Object[] bindings) {
    super(null, root, (FormFieldsBinding) bindings[2], (ImageButton) bindings[3],
        (TextView) bindings[1]);
    this.checkboxListener = new BindingCallback(this, 21, 2);
    this.dirtyFlags = -1L;
    BindingUtil included = this.includedCheckbox;
    if (included != null) {
      setContainedBinding(included);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.caption.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (74 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (51 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setChecked(Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }

  @Override
  public final void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    java.lang.String label = this.label;

    // Mask 10 is bit 2 or bit 8. For example, after setChecked(true) the flags are 2, 2 & 10 = 2,
    // so only setEnabled runs and the steps behind mask 8 are skipped.
    if ((dirtyFlags & 10L) != 0) {
      this.includedCheckbox.setEnabled(checked);
    }
    if ((dirtyFlags & 8L) != 0) {
      // bindToggle receives the old listener before boundListener is overwritten below.
      // Reversing the order would hand it the new listener twice.
      BindingUtil.bindToggle(this.includedCheckbox, boundListener, this.checkboxListener);
      final View caption = this.caption;
      ViewExtensions.setVisibleOrGone(caption, caption.getResources().getBoolean(2131034201));
    }
    if ((dirtyFlags & 8L) != 0) {
      this.boundListener = this.checkboxListener;
    }
    // Mask 12 is bit 4 or bit 8, so the label is pushed when the label changes or on a full
    // rebind.
    if ((dirtyFlags & 12L) != 0) {
      this.includedCheckbox.setText(label);
    }
    // Runs the included checkbox's own bindings after the values above have been set on it.
    this.includedCheckbox.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.includedCheckbox.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    this.includedCheckbox.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch(localFieldId) {
      case 0 :
        return onChangeIncludedCheckbox((FormFieldsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 marks bit 1 and reports the change as handled; any other field id is ignored.
   */
  private boolean onChangeIncludedCheckbox(FormFieldsBinding IncludedCheckbox, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.y_2 owner) {
    super.setLifecycleOwner(owner);
    this.includedCheckbox.setLifecycleOwner(owner);
  }
}
