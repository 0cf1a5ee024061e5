/*
 * Abstract base declaring a Boolean flag and a CharSequence text with abstract setters. Unlike the
 * other bases here, it takes the local field count from its subclass instead of fixing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import Bindings.BindingUtil;

public abstract class ToggleTextBinding extends BindingUtil {

  // variables
  public Boolean flag;
  public CharSequence text;

  public ToggleTextBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public abstract void setText(@Nullable CharSequence text);
  public abstract void setFlag(@Nullable Boolean flag);
}
