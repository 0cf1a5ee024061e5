/*
 * Binds an icon and two text lines in a LinearLayout from three variables: title (55), subtitle
 * (144) and icon (60). Each setter stores its value in an inherited TextIconItemBinding field,
 * sets its own dirty bit and requests a rebind. executeBindings then writes only the views whose
 * variable bit or the full-rebind bit is set. setTitle stores into the field named subtitle, which
 * ends up in subtitleView, and setSubtitle stores into label, which ends up in titleView.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import Bindings.BindingUtil;
import app.databinding.TextBinding;

public final class IconTextPairBinding extends TextIconItemBinding {
  public final AppCompatImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;

  /**
   * Bit 1 is set for the title, bit 2 for the subtitle, bit 4 for the icon, and bit 8 for a full
   * rebind.
   */
  public long dirtyFlags;

  public IconTextPairBinding(View root) {
    super(0, root, null);
    this.dirtyFlags = -1L;
    Object[] bindings = BindingUtil.mapBindings(root, 4, null, null);
    LinearLayout rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    this.iconView = (AppCompatImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (55 == variableId) {
      setTitle((String) variable);
    }
    else if (144 == variableId) {
      setSubtitle((String) variable);
    }
    else if (60 == variableId) {
      setIcon((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitle(String Title) {
    this.subtitle = Title;
    synchronized(this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

  @Override
  public final void setIcon(Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public final void setSubtitle(String Subtitle) {
    this.label = Subtitle;
    synchronized(this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(144);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The values are read after the flags were taken and cleared, so a setter that runs during
    // this pass sets a fresh bit and causes another pass.
    java.lang.String title = this.subtitle;
    java.lang.String subtitle = this.label;
    android.graphics.drawable.Drawable icon = this.icon;

    // Each mask adds bit 8 to a variable's bit: 12 = 4|8, 10 = 2|8 and 9 = 1|8. For example, if
    // only setIcon was called, the flags are 4 and only the icon view is updated.
    if ((dirtyFlags & 12L) != 0) {
      this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 10L) != 0) {
      TextBinding.setText(this.titleView, subtitle);
    }
    if ((dirtyFlags & 9L) != 0) {
      TextBinding.setText(this.subtitleView, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
