/*
 * Describes an action row with a button, an image button, an icon and two texts, plus slots for
 * its enabled flag, title, subtitle, drawable and click listener. All five setters are abstract,
 * so a subclass decides how each value reaches the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class ProfileActionBindingBase extends BindingUtil {
  /**
   * The boxed and object fields are null until their setter runs.
   */
  public Boolean mEnabled;
  public String mTitle;
  public String mSubtitle;
  public Drawable mDrawable;
  public View.OnClickListener mOnClick;
  public final Button actionView;
  public final ImageButton button;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;

  public ProfileActionBindingBase(Object _bindingComponent, View _root,
      Button actionView, ImageButton button, ImageView iconView, TextView titleView,
      TextView subtitleView) {
    super(0, _root, _bindingComponent);
    this.actionView = actionView;
    this.button = button;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setDrawable(Drawable drawable);

  public abstract void setOnClick(View.OnClickListener onClick);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
