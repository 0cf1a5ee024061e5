/*
 * Holds a button, an animation view and a label for a progress layout, each assigned once in the
 * constructor. It declares no bindable variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;

public abstract class ProgressBindingBase extends BindingUtil {
  public final Button button;
  public final MelranexAnimationView actionButton;
  public final TextView label;

  public ProgressBindingBase(Object _bindingComponent, View _root,
      Button button, MelranexAnimationView actionButton, TextView label) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.actionButton = actionButton;
    this.label = label;
  }
}
