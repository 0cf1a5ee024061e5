/*
 * Groups four nested layout bindings with an edit container and a root container, and holds two
 * boxed flags set through abstract setters. ProfileMainBinding2 is the subclass that wires them
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public abstract class ProfileBindingBase extends BindingUtil {
  public Boolean mIsEditing;
  public Boolean mIsSelected;
  /**
   * Nested bindings, each with its own dirty state; the subclass forwards invalidation, pending
   * checks and the lifecycle owner to them.
   */
  public final BottomNavBinding bottomNav;
  public final FrameLayout editContainer;
  public final ButtonPairBinding buttonPair;
  public final ConstraintTextBinding constraintText;
  public final ConstraintLayout container;
  public final ToggleRowBinding toggleRow;

  public ProfileBindingBase(Object _bindingComponent, View _root,
      BottomNavBinding bottomNav, FrameLayout editContainer, ButtonPairBinding buttonPair,
      ConstraintTextBinding constraintText, ConstraintLayout container, ToggleRowBinding toggleRow) {
    super(4, _root, _bindingComponent);
    this.bottomNav = bottomNav;
    this.editContainer = editContainer;
    this.buttonPair = buttonPair;
    this.constraintText = constraintText;
    this.container = container;
    this.toggleRow = toggleRow;
  }

  public abstract void setIsSelected(Boolean isSelected);

  public abstract void setIsEditing(Boolean isEditing);
}
