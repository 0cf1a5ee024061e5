/*
 * Holds the six views of an input field layout and public slots for its bindable values: hint,
 * label, error, icons, length limits, input type, enabled flag, alpha and required flag. No
 * setters are declared here, so a subclass fills these slots and pushes them into the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import Bindings.BindingUtil;

public abstract class InputFieldBindingBase extends BindingUtil {
  /**
   * Every value slot is an object or boxed type and is null until something assigns it.
   */
  public Drawable mStartIcon;
  public String mError;
  public Integer mMinLength;
  public Integer mMaxLength;
  public String mHint;
  public Boolean mEnabled;
  public Float mAlpha;
  public Integer mInputType;
  public Boolean mRequired;
  public String mLabel;
  public Drawable mEndIcon;
  public final View floatLabelCaption;
  public final TextView label;
  public final AppCompatImageView start;
  public final TextInputLayout layout;
  public final TextInputEditText editText;
  public final AppCompatImageView end;

  public InputFieldBindingBase(Object _bindingComponent, View _root,
      View floatLabelCaption, TextView label, AppCompatImageView start, TextInputLayout layout,
      TextInputEditText editText, AppCompatImageView end) {
    super(0, _root, _bindingComponent);
    this.floatLabelCaption = floatLabelCaption;
    this.label = label;
    this.start = start;
    this.layout = layout;
    this.editText = editText;
    this.end = end;
  }
}
