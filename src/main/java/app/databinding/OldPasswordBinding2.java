/*
 * Binds AddOldPasswordViewModel to a password field, a loading animation, a title and an included
 * command bar. Slots 0 to 5 each own one dirty bit: five hold view-model flows, with the busy flow
 * appearing twice, and slot 3 holds the included binding. s sets a slot's bit when that slot is
 * notified, setOldPassword sets 0x40, and o sets 0x80 for a full pass. g then reads only the flows
 * whose bits are set and writes the matching views, while clicks come back through onClick to the
 * view model; m, o and y also reach the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ClickCallback;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.helpers.ViewExtensions;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;

public final class OldPasswordBinding2 extends OldPasswordBinding implements ClickCallback {
  public static final a1.t_2 includes = new a1.t_2(7);
  public static final SparseIntArray viewIdMap;
  
  public final ListenerCallback callback = new ListenerCallback(this, 6);
  
  public long dirtyFlags = -1L;
  
  public final ClickListener mCallback2;
  
  public final ClickListener mCallback1;
  
  static {
    String[] layouts = {"command_bar_secondary"};
    // Registers one included layout in slot 5 of the seven-entry array q fills; the constructor
    // casts that slot to ListItemBinding as inputLayout.
    includes.N(3, new int[] { 5 }, new int[] { 2131558474 }, layouts);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363677, 6);
  }
  
  public OldPasswordBinding2(View paramView) {
    this(paramView, Y.n_2.q(paramView, 7, includes, viewIdMap));
  }
  
  private OldPasswordBinding2(View paramView, Object[] bindings) {
    // Slot 4 goes in as the MelranexAnimationView, slot 1 as the ProfileEditText, slot 5 as the
    // ListItemBinding and slot 2 as the TextView. Slots 0 and 3 are containers whose tags are
    // cleared below.
    super(null, paramView, (MelranexAnimationView)bindings[4], (ProfileEditText)bindings[1], (ListItemBinding)bindings[5], (TextView)bindings[2]);
    this.animationView.setTag(null);
    this.passwordField.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    ((CommonFrameLayout)bindings[3]).setTag(null);
    Y.n_2 includedBinding = this.inputLayout;
    if (includedBinding != null) {
      // The included binding is registered only when its slot is not null.
      setContainedBinding(includedBinding);
    }
    this.titleView.setTag(null);
    z(paramView);
    // Each ClickListener is built with the id that onClick switches on: 2 for confirmPassword and
    // 1 for the forgot-password path.
    this.mCallback2 = new ClickListener(this, 2);
    this.mCallback1 = new ClickListener(this, 1);
    o();
  }
  
  @Override
  public final boolean B(int paramInt, Object paramObject) {
    boolean bool;
    if (146 == paramInt) {
      setOldPassword((AddOldPasswordViewModel)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final void setOldPassword(AddOldPasswordViewModel paramAddOldPasswordViewModel) {
    this.oldPassword = paramAddOldPasswordViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    } 
    e(146);
    u();
  }
  
  @Override
  public final void onClick(int paramInt) {
    // Only ids 1 and 2 act, and only while a view model is set; any other id, or a null view
    // model, does nothing.
    if (paramInt != 1) {
      if (paramInt == 2) {
        AddOldPasswordViewModel addOldPasswordViewModel = this.oldPassword;
        if (addOldPasswordViewModel != null) {
          addOldPasswordViewModel.confirmPassword();
        }
      }
    } else {
      AddOldPasswordViewModel addOldPasswordViewModel = this.oldPassword;
      if (addOldPasswordViewModel != null) {
        addOldPasswordViewModel.changePasswordViewModel.openForgotPassword();
      }
    } 
  }
  
  @Override
  public final void g() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    AddOldPasswordViewModel addOldPasswordViewModel = this.oldPassword;
    String animationFile;
    // The animation file name is set only on a full pass, the only pass on which g plays it.
    if ((l & 0x80L) != 0L) {
      animationFile = "button-loading.json";
    } else {
      animationFile = null;
    } 
    String validationError;
    boolean notValidated;
    String password;
    Boolean isLoading;
    int loadingVisibility;
    // 0xF7 covers every bit except 0x8. A change reported only for the included binding therefore
    // skips all flow reads and reaches only the inputLayout.h call at the end.
    if ((0xF7L & l) != 0L) {
      // Each block's mask is 0xC0, the view-model and full-pass bits, plus one slot bit: 0xC1 for
      // slot 0, and 0xC2, 0xC4, 0xD0 and 0xE0 for slots 1, 2, 4 and 5. For example, if only slot 1
      // is notified the flags are 0x2, so just the error-text block runs.
      if ((l & 0xC1L) != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow isLoadingFlow;
        if (addOldPasswordViewModel != null) {
          isLoadingFlow = addOldPasswordViewModel.isBusy;
        } else {
          isLoadingFlow = null;
        } 
        // The slot index passed here, 0, is the case in s that sets 0x1, the bit this block tests.
        // The other blocks pair 1, 2, 4 and 5 with their bits the same way.
        Y.p_2.g(this, 0, isLoadingFlow);
        if (isLoadingFlow != null) {
          isLoading = (Boolean)isLoadingFlow.getValue();
        } else {
          isLoading = null;
        } 
      } else {
        isLoading = null;
      } 
      if ((l & 0xC2L) != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow validationErrorFlow;
        if (addOldPasswordViewModel != null) {
          validationErrorFlow = addOldPasswordViewModel.errorMessage;
        } else {
          validationErrorFlow = null;
        } 
        Y.p_2.g(this, 1, validationErrorFlow);
        if (validationErrorFlow != null) {
          validationError = (String)validationErrorFlow.getValue();
        } else {
          validationError = null;
        } 
      } else {
        validationError = null;
      } 
      if ((l & 0xC4L) != 0L) {
        StateFlow observableValue;
        if (addOldPasswordViewModel != null) {
          observableValue = addOldPasswordViewModel.confirmButtonEnabled;
        } else {
          observableValue = null;
        } 
        Y.p_2.g(this, 2, observableValue);
        // The inverted result of Y.n_2.w on the enabled flag is later passed to
        // inputLayout.setVisible.
        notValidated = !Y.n_2.w((observableValue != null) ? (Boolean)observableValue.getValue() : null);
      } else {
        notValidated = false;
      } 
      if ((l & 0xD0L) != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow passwordFlow;
        if (addOldPasswordViewModel != null) {
          passwordFlow = addOldPasswordViewModel.password;
        } else {
          passwordFlow = null;
        } 
        Y.p_2.g(this, 4, passwordFlow);
        if (passwordFlow != null) {
          password = (String)passwordFlow.getValue();
        } else {
          password = null;
        } 
      } else {
        password = null;
      } 
      long loadingDirty = l & 0xE0L;
      if (loadingDirty != 0L) {
        // isBusy is read a second time under slot 5, so the badge count and the animation
        // visibility are tracked by separate bits.
        kotlinx.coroutines.flow.MutableStateFlow isLoadingFlow;
        if (addOldPasswordViewModel != null) {
          isLoadingFlow = addOldPasswordViewModel.isBusy;
        } else {
          isLoadingFlow = null;
        } 
        Y.p_2.g(this, 5, isLoadingFlow);
        boolean loading = Y.n_2.w((isLoadingFlow != null) ? (Boolean)isLoadingFlow.getValue() : null);
        if (loadingDirty != 0L) {
          l |= loading ? 512L : 256L;
        }
        // 4 hides the view while loading, 0 shows it
        loadingVisibility = loading ? 4 : 0;
      } else {
        loadingVisibility = 0;
      } 
    } else {
      password = null;
      validationError = null;
      notValidated = false;
      isLoading = null;
      loadingVisibility = 0;
    } 
    // The listeners, label, icon and animation are set only on a full pass, since none of them
    // depend on the view model.
    if ((0x80L & l) != 0L) {
      ViewExtensions.playAnimation(this.animationView, animationFile);
      this.passwordField.bindAttrChange(this.callback);
      this.inputLayout.setLabel(this.e.getResources().getString(2132018030));
      this.inputLayout.setIcon(com.bumptech.glide.c_2.g(this.e.getContext(), 2131232535));
      this.inputLayout.setClickListener(this.mCallback2);
      this.titleView.setOnClickListener(this.mCallback1);
    } 
    if ((l & 0xC1L) != 0L)
      ViewExtensions.setVisibleOrGone(this.animationView, isLoading); 
    if ((l & 0xC2L) != 0L)
      this.passwordField.setError(validationError); 
    if ((l & 0xD0L) != 0L)
      this.passwordField.setText(password); 
    if ((0xC4L & l) != 0L)
      this.inputLayout.setVisible(notValidated); 
    if ((l & 0xE0L) != 0L)
      this.inputLayout.setBadgeCount(loadingVisibility); 
    // inputLayout.h is called on every pass, whether or not this binding had dirty bits for the
    // included view.
    this.inputLayout.h();
  }
  
  @Override
  public final boolean m() {
    // Reports pending work if this binding or its included binding has any.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.inputLayout.m())
      return true; 
    return false;
  }
  
  @Override
  public final void o() {
    synchronized (this) {
      // Marks only the full-pass bit here, then cascades o into the included binding before
      // calling u.
      this.dirtyFlags = 128L;
    } 
    this.inputLayout.o();
    u();
  }
  
  @Override
  public final boolean s(int paramInt1, int paramInt2, Object paramObject) {
    boolean bool = false;
    // Only a paramInt2 of 0 marks a bit and returns true. Any other value, and any slot beyond 5,
    // returns false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3) {
            if (paramInt1 != 4) {
              if (paramInt1 != 5) {
                return false;
              }
              StateFlow observableState = (StateFlow)paramObject;
              if (paramInt2 == 0) {
                synchronized (this) {
                  this.dirtyFlags |= 0x20L;
                  bool = true;
                } 
              }
              return bool;
            }
            StateFlow observableState = (StateFlow)paramObject;
            if (paramInt2 == 0) {
              synchronized (this) {
                this.dirtyFlags |= 0x10L;
                bool = true;
              } 
            }
            return bool;
          }
          ListItemBinding listItemBinding = (ListItemBinding)paramObject;
          if (paramInt2 == 0) {
            synchronized (this) {
              this.dirtyFlags |= 8L;
              bool = true;
            } 
          }
          return bool;
        }
        StateFlow observableValue = (StateFlow)paramObject;
        if (paramInt2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 4L;
            bool = true;
          } 
        }
        return bool;
      }
      StateFlow observableState = (StateFlow)paramObject;
      if (paramInt2 == 0) {
        synchronized (this) {
          this.dirtyFlags |= 2L;
          bool = true;
        } 
      }
      return bool;
    }
    StateFlow observableState = (StateFlow)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        bool = true;
      } 
    }
    return bool;
  }
  
  @Override
  public final void y(androidx.lifecycle.y_2 paramLifecycleOwner) {
    // The lifecycle owner is also forwarded to the included binding, after the parent call.
    super.y(paramLifecycleOwner);
    this.inputLayout.y(paramLifecycleOwner);
  }
}
