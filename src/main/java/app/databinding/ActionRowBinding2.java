/*
 * Abstract binding for a row layout with title, subtitle, icon, value, label and action views. The
 * constructor stores the six views handed in by a concrete subclass. The public fields are the
 * row's variables, each paired with an abstract setter that the subclass implements to reach the
 * views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class ActionRowBinding2 extends BindingUtil {

  // variables
  public String label;
  public String title;
  public String subtitle;
  public Drawable icon;
  public View.OnClickListener titleClickListener;
  public View.OnClickListener labelClickListener;
  /**
   * The Boolean fields are boxed, so each can be null as well as true or false.
   */
  public Boolean actionVisible;
  public Boolean valueVisible;
  public Boolean titleVisible;
  public String value;
  public String hint;
  public Drawable background;
  public Boolean enabled;
  public Boolean iconVisible;

  // views
  @NonNull
  public final CommonText titleView;
  @NonNull
  public final CommonText subtitleView;
  @NonNull
  public final CommonImageView iconView;
  @NonNull
  public final CommonText valueView;
  @NonNull
  public final CommonText labelView;
  @NonNull
  public final CommonText actionView;
  /**
   * Views must be passed in this order: title, subtitle, icon, value, label, action. Each one is
   * assigned straight to its matching final field with no check, so swapping two of them would
   * bind them silently.
   */
  public ActionRowBinding2(Object _bindingComponent, View _root, CommonText commonTitle,
      CommonText commonSubtitle,
      CommonImageView commonIcon, CommonText commonValue,
      CommonText commonLabel, CommonText commonAction) {
    // The first argument is the local field count, the name ToggleTextBinding's constructor gives
    // it. Zero means this base observes no fields itself.
    super(0, _root, _bindingComponent);
    this.titleView = commonTitle;
    this.subtitleView = commonSubtitle;
    this.iconView = commonIcon;
    this.valueView = commonValue;
    this.labelView = commonLabel;
    this.actionView = commonAction;
  }

  public abstract void setTitle(@Nullable String title);
  public abstract void setSubtitle(@Nullable String subtitle);
  public abstract void setTitleVisible(@Nullable Boolean titleVisible);
  public abstract void setValueVisible(@Nullable Boolean valueVisible);
  public abstract void setIcon(@Nullable Drawable icon);
  public abstract void setTitleClickListener(@Nullable View.OnClickListener titleClickListener);
  public abstract void setLabelClickListener(@Nullable View.OnClickListener labelClickListener);
  public abstract void setActionVisible(@Nullable Boolean actionVisible);
  public abstract void setBackground(@Nullable Drawable background);
  public abstract void setLabel(@Nullable String label);
  public abstract void setIconVisible(@Nullable Boolean iconVisible);
  public abstract void setValue(@Nullable String value);
  public abstract void setHint(@Nullable String hint);
  public abstract void setEnabled(@Nullable Boolean enabled);
}
