/*
 * Abstract base for a layout with two included TwoLabelBinding children, left and right, and two
 * local field slots; it only stores the bindings it is given.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;

public abstract class DualButtonBinding extends BindingUtil {
  public final TwoLabelBinding leftButton;
  public final TwoLabelBinding rightButton;

  public DualButtonBinding(Object bindingComponent, View root, TwoLabelBinding leftButton,
      TwoLabelBinding rightButton) {
    super(2, root, bindingComponent);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
