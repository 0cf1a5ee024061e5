/*
 * Abstract base that holds a coordinator layout and two fragment container views. The constructor
 * only stores the three views and passes a local field count of 0, since this base declares no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;

public abstract class FragmentPairBinding extends BindingUtil {

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FragmentContainerView firstFragment;
  @NonNull
  public final FragmentContainerView secondFragment;
  /**
   * Arguments go in the order coordinator, first container, second container. Each is assigned to
   * its field without a check.
   */
  public FragmentPairBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinatorLayout, FragmentContainerView firstFragment,
      FragmentContainerView secondFragment) {
    super(0, _root, _bindingComponent);
    this.coordinatorLayout = coordinatorLayout;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
  }
}
