/*
 * Abstract base for a layout with an included FormFieldsBinding checkbox, an image button and a
 * caption. It holds the checked state and label that subclasses bind. inflate builds the binding
 * from the list_item_legal_document layout through DataBindingUtil, attaching it to root only when
 * attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import Bindings.BindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class ImageButtonTextBinding extends BindingUtil {
  public final FormFieldsBinding includedCheckbox;
  public final ImageButton button;
  public final TextView caption;
  /**
   * Declared here and written only by the subclass setters; it is null until setChecked runs.
   */
  public Boolean checked;
  public String label;

  public ImageButtonTextBinding(Object bindingComponent, View root,
      FormFieldsBinding includedCheckbox, ImageButton button, TextView caption) {
    super(1, root, bindingComponent);
    this.includedCheckbox = includedCheckbox;
    this.button = button;
    this.caption = caption;
  }

  public abstract void setLabel(String label);

  public abstract void setChecked(Boolean checked);

  public static final int DEFAULT_STATE = 0;

    public static ImageButtonTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_legal_document, root, attachToRoot);
    }
}
