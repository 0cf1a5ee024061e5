/*
 * Binds a form to a ForgottenPasswordViewModel. Its four flows and the header child are observed
 * as local fields 0 to 4, and each change sets one dirty bit, 0x1 to 0x10. setViewModel sets 0x20
 * and invalidateAll sets 0x40. executeBindings snapshots and clears the bits, re-registers and
 * reads each flow whose bit or the view-model bit is set, then pushes the values into the header,
 * the included command bar, the title and the footer. A footer click or a command bar action calls
 * sendEmail on the current view model through the listener stubs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import Bindings.BindingUtil;
import Bindings.FlowRegistration;
import callback.ActionListener;
import callback.ActionListenerImpl;
import callback.ClickCallback;
import callback.ClickListener;
import fi.melranex.features.auth.ForgottenPasswordViewModel;
import includes.IncludedViewsMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.databinding.TextBinding;
import app.ui.helpers.ViewExtensions;

public final class AuthFormBinding extends AuthScrollBinding implements ClickCallback, ActionListener {

  /**
   * Holds the callback attached in the previous full pass and is passed to bindToggle with the
   * current one.
   */
  public BindingCallback lastFormState;
  /**
   * A single instance is created per binding, so after the first full pass lastFormState refers to
   * this same object.
   */
  public final BindingCallback formState = new BindingCallback(this, 126, 0);
  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 0x40.
   */
  public long mDirtyFlags = -1L;
  /**
   * The command bar include from slot 5, held here instead of in the base class.
   */
  public final FrameTextBinding2 mboundView01;
  /**
   * Callback numbers 1 and 2 come back to onClick and onAction. Both lead to sendEmail.
   */
  public final ClickListener mCallback1;
  public final ActionListenerImpl mCallback2;
  public AuthFormBinding(View root) {
    // Eight slots: 0 and 1 are layouts, 2 and 3 text views, 4 and 5 includes, 6 and 7 id-mapped
    // views.
    this(root, BindingUtil.mapBindings(root, 8, sIncludes, sViewsWithIds));
  }

  // Bindings are mapped once, before the base constructor runs.
  private AuthFormBinding(View root, Object[] bindings) {
    // The base class keeps slot 4 as header and the two text views as titleView and footerView,
    // which later steps use.
    super(null, root, (SettingsItemBinding) bindings[4],
        (TextView) bindings[2],
        (NestedScrollView) bindings[6],
        (TextView) bindings[3]);
    BindingUtil headerBinding = this.header;
    if (headerBinding != null) {
        setContainedBinding(headerBinding);
    }
    this.titleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView01 = (FrameTextBinding2) bindings[5];
    if (this.mboundView01 != null) {
        setContainedBinding(this.mboundView01);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ActionListenerImpl(this, 2);
    invalidateAll();
  }

  public static final IncludedViewsMap sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = new IncludedViewsMap(8);
      // Slot 0 holds the command bar include placed in slot 5, and slot 1 holds the edit-text
      // include placed in slot 4.
      sIncludes.setIncludes(0, 
          new int[] {5},
          new int[] {2131558473},
          new String[] {"command_bar"});
      sIncludes.setIncludes(1, 
          new int[] {4},
          new int[] {2131558472},
          new String[] {"clearable_edit_text_with_icon"});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363470, 6);
      sViewsWithIds.put(2131363729, 7);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 selects the one-time block in executeBindings. Because every flow mask (0x61, 0x62,
        // 0x64, 0x68) contains it, it also forces all four flows to be read.
        mDirtyFlags = 64L;
    }
    header.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // 149 is the view-model variable id; any other id is reported as not set.
      if (149 == variableId) {
          setViewModel((ForgottenPasswordViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ForgottenPasswordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x20 is in every flow mask, so a new view model makes the next pass re-register and
        // re-read all four flows against it.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local fields 0 to 3 are the view-model flows registered in executeBindings, and 4 is the
    // header child.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingState((StateFlow) object, fieldId);
      case 1 :
        return onChangeViewModelEmailTextState((StateFlow) object, fieldId);
      case 2 :
        return onChangeViewModelMessageState((MutableStateFlow) object, fieldId);
      case 3 :
        return onChangeViewModelCompletionState((StateFlow) object, fieldId);
      case 4 :
        return onChangeHeaderBinding((SettingsItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(StateFlow ViewModelLoadingState, int fieldId) {
    // Only field id 0 marks the binding dirty. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailTextState(StateFlow ViewModelEmailTextState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageState(MutableStateFlow ViewModelMessageState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCompletionState(StateFlow ViewModelCompletionState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(SettingsItemBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ForgottenPasswordViewModel viewModel = this.viewModel;
    boolean inputEnabled = false;
    boolean expanded = false;
    Boolean loading = null;
    String message = null;
    String completionText = null;

    // 0x6f is the four flow bits plus 0x20 and 0x40. If only the header bit 0x10 is set, no flow
    // is read and the locals keep their defaults.
    if ((dirtyFlags & 0x6fL) != 0L) {
        // Example: after a loading change the flags are 0x1, so only this block runs. After
        // setViewModel (0x20), all four blocks run.
        if ((dirtyFlags & 0x61L) != 0L) {
            StateFlow viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.loadingState;
            }
            // Re-registers local field 0 with the flow taken from the current view model, or with
            // null when there is none. Its changes come back through onFieldChange case 0.
            FlowRegistration.updateRegistration(this, 0, viewModelLoadingState);
            if (viewModelLoadingState != null) {
                loading = (Boolean) viewModelLoadingState.getValue();
            }
            // If this block is skipped, inputEnabled keeps its default false. The setters that use
            // it run under the same 0x61 mask, though, so that default is never pushed.
            inputEnabled = !BindingUtil.safeUnbox(loading);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            StateFlow viewModelEmailTextState = null;
            if (viewModel != null) {
                viewModelEmailTextState = viewModel.emailTextState;
            }
            FlowRegistration.updateRegistration(this, 1, viewModelEmailTextState);
            // expanded is the negation of the unboxed flow value and is only applied under the
            // same 0x62 mask.
            expanded = !BindingUtil.safeUnbox(
                viewModelEmailTextState != null ? (Boolean) viewModelEmailTextState.getValue() : null);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            MutableStateFlow viewModelMessageState = null;
            if (viewModel != null) {
                viewModelMessageState = viewModel.messageState;
            }
            FlowRegistration.updateRegistration(this, 2, viewModelMessageState);
            if (viewModelMessageState != null) {
                message = (String) viewModelMessageState.getValue();
            }
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            StateFlow viewModelCompletionState = null;
            if (viewModel != null) {
                viewModelCompletionState = viewModel.completionState;
            }
            FlowRegistration.updateRegistration(this, 3, viewModelCompletionState);
            if (viewModelCompletionState != null) {
                completionText = (String) viewModelCompletionState.getValue();
            }
        }
    }
    // The message is written to the header title under the same 0x64 mask that read it.
    if ((0x64L & dirtyFlags) != 0) {
            this.header.setTitle(message);
    }
    // Nonzero only after invalidateAll. It gates both the one-time setup and the update of
    // lastFormState below.
    long initialFlags = 0x40L & dirtyFlags;
    if (initialFlags != 0) {
            // bindToggle receives the callback stored after the previous full pass (null on the
            // first pass) together with the current one.
            BindingUtil.bindToggle(header, this.lastFormState, formState);
            this.header.setHelperText(rootView.getResources().getString(2132017543));
            this.mboundView01.setLabel(rootView.getResources().getString(2132018613));
            this.mboundView01.setOnActionListener(this.mCallback2);
            this.footerView.setOnClickListener(mCallback1);
    }
    if ((0x61L & dirtyFlags) != 0) {
            this.header.setEditable(inputEnabled);
            this.mboundView01.setButtonEnabled(inputEnabled);
            // loading is still boxed here, so a null value is passed to setVisibleOrGone as null.
            ViewExtensions.setVisibleOrGone(this.footerView, loading);
    }
    if ((0x68L & dirtyFlags) != 0) {
            TextBinding.bindText(this.titleView, completionText);
    }
    if ((0x62L & dirtyFlags) != 0) {
            this.mboundView01.setExpanded(expanded);
    }
    // Recorded after the full pass, so the next bindToggle call sees this callback as the
    // previous one.
    if (initialFlags != 0) {
            this.lastFormState = formState;
    }
        // The children run their own pending bindings on every pass, even when this binding had no
        // dirty bits.
        header.executeBindingsInternal();
        mboundView01.executeBindingsInternal();
    }
    // Listener Stub Implementations
      @Override
      public final void onClick(int _internalCallbackNumOnClick1) {
          // The view model is read at click time, so a click with no view model set does nothing.
          ForgottenPasswordViewModel viewModel = this.viewModel;
          if (viewModel != null) {
              viewModel.sendEmail();
          }
      }
      @Override
      public final void onAction(int _internalCallbackNumOnEnterPressed2) {
          // The enter action and the footer click both send the same email request.
          ForgottenPasswordViewModel viewModel = this.viewModel;
          if (viewModel != null) {
              viewModel.sendEmail();
          }
      }
}
