/*
 * Binds a payment screen to an AddCardViewModel (variable 149). The screen holds an animation
 * view, a web view and an included toolbar binding. The view model's loading StateFlow is
 * registered as local field 1, so each emission reaches onFieldChange, marks bit 2 and leads to
 * executeBindings passing the loading value to setVisibleOrGone for the container. The included
 * footer binding is registered as a contained binding. It is rebound, checked for pending work,
 * invalidated and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.customview.MelranexWebview;
import fi.melranex.features.payment.AddCardViewModel;
import layouts.IncludedViewsMap;
import kotlinx.coroutines.flow.StateFlow;

public final class PaymentLoadingBinding extends PaymentWebBinding {
  /**
   * Describes the one include: at root slot 0, the view_charging_tags_toolbar layout is placed
   * into binding slot 3.
   */
  public static final IncludedViewsMap includes;

  public static final SparseIntArray viewIdMap;
  static {
    includes = new IncludedViewsMap(5);
    String[] includes0 = {"view_charging_tags_toolbar"};
    includes.setIncludes(0, new int[] {3}, new int[] {2131558766}, includes0);
    viewIdMap = new SparseIntArray();
    // Maps the web view's id to slot 4 of the array returned by mapBindings.
    viewIdMap.put(2131363949, 4);
  }
  public final FrameLayout container;

  /**
   * Bit 1 is set when the footer changes, bit 2 when the loading flow emits, bit 4 when the view
   * model is replaced, and bit 8 for a full rebind.
   */
  public long dirtyFlags;

  public PaymentLoadingBinding(View root) {
    this(root, BindingUtil.mapBindings(root, 5, includes, viewIdMap));
  }

  // The mapped views are needed before the superclass constructor runs.
  private PaymentLoadingBinding(View root, Object[] bindings) {
    super(null, root, (MelranexAnimationView) bindings[2], (MelranexWebview) bindings[4],
        (TwoImageButtonsBinding) bindings[3]);
    this.dirtyFlags = -1L;
    this.animationView.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.container = (FrameLayout) bindings[1];
    this.container.setTag(null);
    BindingUtil footer = this.footerView;
    if (footer != null) {
      setContainedBinding(footer);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (149 == variableId) {
      setPaymentMethod((AddCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPaymentMethod(AddCardViewModel PaymentMethod) {
    this.paymentMethod = PaymentMethod;
    synchronized(this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(149);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String animationViewAnimation = null;
    java.lang.Boolean paymentMethodLoadingValue = null;
    final AddCardViewModel paymentMethod = this.paymentMethod;
    kotlinx.coroutines.flow.MutableStateFlow paymentMethodLoading = null;

    if ((dirtyFlags & 8L) != 0) {
      animationViewAnimation = "loading170.json";
    }
    // Mask 14 covers bits 2, 4 and 8. For example, a new view model sets bit 4, so its loading
    // flow is fetched and bound to local field 1 before its value is read.
    if ((dirtyFlags & 14L) != 0) {
      // A null view model binds a null flow to local field 1, and the container's visibility is
      // then set from a null value.
      paymentMethodLoading = paymentMethod != null ? paymentMethod.getLoading() : null;
      ObservableBinder.bindObservable(this, 1, paymentMethodLoading);
    }
    if ((dirtyFlags & 14L) != 0) {
      if (paymentMethodLoading != null) {
        paymentMethodLoadingValue = (java.lang.Boolean) paymentMethodLoading.getValue();
      }
    }
    // The animation name and the background color depend on no variable, so they are applied only
    // on a full rebind.
    if ((dirtyFlags & 8L) != 0) {
      this.animationView.setAnimation(animationViewAnimation);
      // The color drawable is built and set only on API level 16 and above.
      if (BindingUtil.SDK_INT >= 16) {
        final android.view.View view=this.container;
        final int viewResColorBackground=BindingUtil.getColor(view, 2131099685);

        final Drawable drawable=new ColorDrawable(viewResColorBackground);
        view.setBackground(drawable);
      }
    }
    if ((dirtyFlags & 14L) != 0) {
      ViewExtensions.setVisibleOrGone(this.container, paymentMethodLoadingValue);
    }
    // The footer's own bindings run after this binding's, on every pass.
    this.footerView.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included footer also counts as pending here.
    if (this.footerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    // Invalidating this binding also invalidates the footer, so both rebind on the next pass.
    this.footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 is the footer binding and 1 is the loading flow registered in
    // executeBindings. Only fieldId 0 from either one marks a bit and returns true.
    switch(localFieldId) {
      case 0 :
        return onChangeFooterView((TwoImageButtonsBinding) object, fieldId);
      case 1 :
        return onChangePaymentMethodLoading((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFooterView(TwoImageButtonsBinding FooterView, int fieldId) {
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
  private boolean onChangePaymentMethodLoading(StateFlow PaymentMethodLoading,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.y_2 owner) {
    super.setLifecycleOwner(owner);
    // Passes the same owner on to the footer, so both bindings follow one lifecycle.
    this.footerView.setLifecycleOwner(owner);
  }
}
