/*
 * Base binding for the phone number layout, holding its container, icon, text field and
 * TextInputLayout, with a static inflate that builds it through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fi.melranex.R;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

public abstract class TextInputBinding extends Y.n_2 {
  public static final int DEFAULT_VALUE;
  
  public final CommonLinearLayout container;
  
  public final CommonImageView iconView;
  
  public final TextInputEditText inputField;
  
  public final TextInputLayout inputLayout;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public TextInputBinding(Object paramObject, View paramView, CommonLinearLayout paramCommonLinearLayout, CommonImageView paramCommonImageView, TextInputEditText paramTextInputEditText, TextInputLayout paramTextInputLayout) {
    // Passes 0 with the root view and paramObject to the Y.n_2 constructor and only stores the
    // four views.
    super(0, paramView, paramObject);
    this.container = paramCommonLinearLayout;
    this.iconView = paramCommonImageView;
    this.inputField = paramTextInputEditText;
    this.inputLayout = paramTextInputLayout;
  }

  public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so the returned binding is cast to TextInputBinding
    // here. With attachToRoot true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.phone_number_view, root, attachToRoot);
  }
}
