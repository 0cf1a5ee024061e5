/*
 * Abstract binding for one text view with a single String variable, text. Its abstract setter is
 * implemented by a subclass such as TextValueBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;

public abstract class TextLabelBinding extends BindingUtil {

  // variables
  public String text;

  // views
  @NonNull
  public final TextView textView;
  public TextLabelBinding(Object _bindingComponent, View _root, TextView textView) {
    super(0, _root, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
