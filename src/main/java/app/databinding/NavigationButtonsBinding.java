/*
 * Each pass of g copies the navigator's texts into the title, the message and the two buttons,
 * shows or hides each view, and points two reusable click listeners at the navigator. setNavigator
 * marks the pass through a dirty bit, and B accepts only id 146 as the way in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.helpers.ViewExtensions;
import fi.melranex.refactor.navigation.CommonDialogViewModel;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

/**
 * Binds CommonDialogViewModel to a title, a message and two buttons. Bit 0x1 marks a new navigator
 * and 0x2 a full rebind.
 */
public final class NavigationButtonsBinding extends NavigationBinding2 {
  /**
   * Created lazily in g and then kept; each rebind only retargets its value instead of allocating
   * a new listener.
   */
  public NavigationListener navigationNegativeClickedAndroidViewViewOnClickListener;
  
  public NavigationListener navigationPositiveClickedAndroidViewViewOnClickListener;
  
  public long mDirtyFlags = -1L;
  
  public NavigationButtonsBinding(View paramView) {
    this(paramView, Y.n_2.q(paramView, 5, null, null));
  }
  
  private NavigationButtonsBinding(View paramView, Object[] bindings) {
    super(null, paramView, (Button)bindings[4], (Button)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    ((CommonLinearLayout)bindings[0]).setTag(null);
    z(paramView);
    o();
  }
  
  @Override
  public final boolean B(int paramInt, Object paramObject) {
    boolean bool;
    if (146 == paramInt) {
      setNavigator((CommonDialogViewModel)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final void setNavigator(CommonDialogViewModel paramCommonDialogViewModel) {
    this.mNavigator = paramCommonDialogViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    } 
    e(146);
    u();
  }
  
  @Override
  public final void g() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CommonDialogViewModel navigator = this.mNavigator;
    // Masks the navigator bit and the full-rebind bit together, so both a new navigator and the
    // pass that o requests reach the view updates below.
    long navigatorDirty = l & 3L;
    boolean negativeVisible = false;
    String message;
    String negativeText;
    boolean titleVisible;
    NavigationListener negativeListener;
    String title;
    String positiveText;
    NavigationListener positiveListener;
    boolean positiveVisible;
    boolean messageVisible;
    // A null navigator on a dirty pass falls to the else branch. Every text and listener becomes
    // null and every visibility flag false, so the views are emptied and hidden rather than left
    // stale.
    if (navigatorDirty != 0L && navigator != null) {
      message = navigator.message;
      negativeText = navigator.negativeText;
      // Visibility for the title, the positive text and the message is the negation of D0 applied
      // to that text. Only the negative text gets an explicit null test first.
      titleVisible = !kotlin.text.d_2.D0(navigator.title);
      negativeListener = this.navigationNegativeClickedAndroidViewViewOnClickListener;
      if (negativeListener == null) {
        // Index 1 makes NavigationListener call negativeClicked; the positive listener below uses
        // 0 for positiveClicked.
        negativeListener = new NavigationListener(1);
        this.navigationNegativeClickedAndroidViewViewOnClickListener = negativeListener;
      } 
      negativeListener.value = navigator;
      title = navigator.title;
      positiveText = navigator.positiveText;
      positiveListener = this.navigationPositiveClickedAndroidViewViewOnClickListener;
      if (positiveListener == null) {
        positiveListener = new NavigationListener(0);
        this.navigationPositiveClickedAndroidViewViewOnClickListener = positiveListener;
      } 
      positiveListener.value = navigator;
      positiveVisible = !kotlin.text.d_2.D0(positiveText);
      messageVisible = !kotlin.text.d_2.D0(navigator.message);
      // The negative button is hidden when its text is null or blank
      String negativeTextValue = navigator.negativeText;
      if (negativeTextValue == null || kotlin.text.d_2.D0(negativeTextValue))
        negativeVisible = true; 
      // Worked case: a null negativeText makes the test true, so negativeVisible becomes true and
      // the XOR turns it into false. A text for which D0 is false leaves it false, and the XOR
      // turns it true.
      negativeVisible ^= true;
    } else {
      message = null;
      titleVisible = false;
      positiveVisible = false;
      messageVisible = false;
      negativeText = null;
      negativeListener = null;
      title = null;
      positiveText = null;
      positiveListener = null;
    } 
    // Views are written only on a dirty pass; a clean call to g leaves them untouched.
    if (navigatorDirty != 0L) {
      Vb.J_2.r(this.negativeButton, negativeText);
      ViewExtensions.setOnClickCallback(this.negativeButton, negativeListener);
      ViewExtensions.setVisibleOrGone(this.negativeButton, negativeVisible);
      Vb.J_2.r(this.positiveButton, positiveText);
      ViewExtensions.setOnClickCallback(this.positiveButton, positiveListener);
      ViewExtensions.setVisibleOrGone(this.positiveButton, positiveVisible);
      Vb.J_2.r(this.messageText, message);
      ViewExtensions.setVisibleOrGone(this.messageText, messageVisible);
      Vb.J_2.r(this.titleText, title);
      ViewExtensions.setVisibleOrGone(this.titleText, titleVisible);
    } 
  }
  
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void o() {
    synchronized (this) {
      // o sets only the full-rebind bit, which the mask in g treats like a navigator change.
      this.mDirtyFlags = 2L;
    } 
    u();
  }
  
  @Override
  public final boolean s(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
