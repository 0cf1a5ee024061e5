/*
 * Abstract binding for a list row. It stores the root constraint layout, a text view and an image
 * view passed in by a subclass, and declares the row's variables with abstract setters that the
 * subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

/**
 * Abstract base for a list row. Seven variables are declared but only six setters, and enabled
 * has no abstract setter.
 */
public abstract class ListItemBinding extends BindingUtil {

  @NonNull
  public final ConstraintLayout rootLayout;
  // variables
  public String label;
  public Drawable icon;
  public Boolean visible;
  /**
   * badgeCount is a boxed Integer, so it can be null as well as zero.
   */
  public Integer badgeCount;
  public Boolean enabled;
  public Boolean selected;
  public View.OnClickListener clickListener;

  // views
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final AppCompatImageView iconView;
  /**
   * The text and image views arrive as appCompatTextView and appCompatImageView and are stored as
   * titleView and iconView.
   */
  public ListItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
    // A local field count of 0 means this base observes nothing itself.
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.titleView = appCompatTextView;
    this.iconView = appCompatImageView;
  }

  public abstract void setLabel(@Nullable String label);
  public abstract void setVisible(@Nullable Boolean visible);
  public abstract void setIcon(@Nullable Drawable icon);
  public abstract void setBadgeCount(@Nullable Integer badgeCount);
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setSelected(@Nullable Boolean selected);
}
