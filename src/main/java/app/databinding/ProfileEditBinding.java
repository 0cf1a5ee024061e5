/*
 * Binds a single password entry screen to an EditEmailViewModel. The model's error flow decides
 * whether the included command-bar panel is expanded, and its password flow supplies the field's
 * text. setViewModel sets 0x8. executeBindings re-registers both flows under local ids 1 and 2, so
 * each emission reaches onFieldChange and sets 0x2 or 0x4. A full invalidate (0x10) runs one-time
 * setup of the label, input type and attribute-change callback. Every pass ends by running the
 * panel's own bindings, and invalidation and the lifecycle owner are forwarded to the panel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.ui.EditEmailViewModel;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBindingKtx;
import fi.melranex.customview.ProfileEditText;
import layouts.IncludedLayouts;

public final class ProfileEditBinding extends ProfileBinding {
  /**
   * Five binding slots. The one include, "command_bar", is placed at slot 2 with the id paired
   * with it in setIncludes.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
  public static final SparseIntArray sViewsWithIds;
  static {
    String[] layouts = {"command_bar"};
    sIncludes.setIncludes(0, layouts, new int[] {2}, new int[] {2131558473});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold views found by id; slot 1 is the password field and slot 0 is the root.
    sViewsWithIds.put(2131363733, 3);
    sViewsWithIds.put(2131362555, 4);
  }
  /**
   * Created once with this binding and id 3, then attached to the field during the setup pass.
   */
  public final ListenerCallback mCallback1 = new ListenerCallback(this, 3);
  // dirty flag
  public long mDirtyFlags = -1L;

  public ProfileEditBinding(View root) {
    this(root, mapBindings(root, 5, sIncludes, sViewsWithIds));
  }
  private ProfileEditBinding(View root, Object[] bindings) {
    super(null, root
      , (TextView) bindings[4]
      , (FrameTextBinding2) bindings[2]
      , (ProfileEditText) bindings[1]
      );
    TextView editTitle = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the included panel as a child; onFieldChange treats local id 0 as a FrameTextBinding2,
    // the panel's type.
    if (this.panel != null) {
        setContainedBinding(this.panel);
    }
    this.nameField.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 149 is accepted; any other id returns false and changes nothing.
    if (149 == variableId) {
      setViewModel((EditEmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(EditEmailViewModel Object) {
    this.mModel = Object;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    EditEmailViewModel viewModel = mModel;
    // viewModel.email.value
    java.lang.String viewModelEmailValue = null;
    // !viewModel.error.value
    boolean viewModelErrorValueInverted = false;

    // 0x1e is flags 0x2, 0x4, 0x8 and 0x10, so anything but a panel change reads the model. 0x1
    // appears in no mask here, so a panel change leads only to the panel pass at the end.
    if ((dirtyFlags & 0x1eL) != 0) {
        // 0x1a covers error, model and full invalidate. After setViewModel, dirtyFlags is 0x8: 0x8
        // & 0x1a and 0x8 & 0x1c are both nonzero, so the error and the text are re-read. 0x8 &
        // 0x10 is 0, so setup is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            StateFlow viewModelError = null;
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.error;
            }
            // Re-registering under local id 1 keeps the observation on the current model's flow.
            // With a null model the flow is null, safeUnbox yields false, and the panel ends up
            // expanded.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelError);
            // read !viewModel.error.value
            viewModelErrorValueInverted = !safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow viewModelEmail = null;
            if (viewModel != null) {
                // read viewModel.passwordFlow, the field being a password
                viewModelEmail = viewModel.getPasswordFlow();
            }
            // Local id 2; with no flow the text stays null and the field is cleared.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelEmail);
            if (viewModelEmail != null) {
                // read viewModel.email.value
                viewModelEmailValue = (String) viewModelEmail.getValue();
            }
        }
    }
    // Only invalidateAll sets 0x10, so the label, input type and callback are applied once per
    // full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {
        this.panel.setLabel(getRoot().getResources().getString(2132018691));
        // InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
        this.nameField.setInputType(129);
        this.nameField.bindAttrChange(mCallback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.panel.setExpanded(viewModelErrorValueInverted);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.nameField.setText(viewModelEmailValue);
    }
    // Runs on every pass, whichever bits were dirty, so the panel's pending changes are flushed
    // along with this binding's.
    this.panel.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own bits first, then the panel's, so a dirty child alone keeps a rebind
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (panel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns 0x10 and drops any pending bits. 0x10 lies in both the 0x1a and 0x1c masks, so
        // the full pass re-reads everything anyway; the panel is invalidated too.
        mDirtyFlags = 0x10L;
    }
    panel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((FrameTextBinding2) object, fieldId);
      case 1 :
        return onChangeViewModelError((StateFlow) object, fieldId);
      case 2 :
        return onChangeViewModelEmail((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(FrameTextBinding2 ViewModelData, int fieldId) {
    boolean changed = false;
    // Only fieldId 0 marks a change; other ids return false and leave the flags as they were.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }
  private boolean onChangeViewModelError(StateFlow ViewModelError, int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          changed = true;
      }
    }
    return changed;
  }
  private boolean onChangeViewModelEmail(StateFlow ViewModelEmail, int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
    // Passes the same owner to the panel so its flow observations follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    panel.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): panel
      flag 1 (0x2L): viewModel.error
      flag 2 (0x4L): viewModel.email
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag mapping end*/
}
