/*
 * Abstract base holding the title, subtitle and icon values. setTitle's parameter is named
 * subtitle and setSubtitle's is named label, matching the fields IconTextPairBinding stores them
 * in.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import Bindings.BindingUtil;

public abstract class TextIconItemBinding extends BindingUtil {
  public String subtitle;
  public String label;
  public Drawable icon;

  public TextIconItemBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  public abstract void setTitle(String subtitle);

  public abstract void setIcon(Drawable icon);

  public abstract void setSubtitle(String label);
}
