package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

/**
 * Base for a summary row. The m-fields hold the last values given to the abstract setters, and a
 * layout-specific subclass implements those setters.
 */
public abstract class ProfileSummaryBinding extends BindingUtil {
  public View.OnClickListener mSecondClickListener;
  public View.OnClickListener mFirstClickListener;
  /**
   * Boxed Boolean, so callers may pass null as well as true or false.
   */
  public Boolean mVisibility;
  public Boolean mActive;
  public Drawable mRightIcon;
  public Drawable mLeftIcon;
  public Drawable mTintDrawable;
  public String mSubtitle;
  public String mTitle;
  public Boolean mEnabled;
  public final ImageView leftIconView;
  public final TextView titleView;
  public final ImageView rightIconView;
  public final TextView subtitleView;

  public ProfileSummaryBinding(Object _bindingComponent, View _root,
      ImageView leftIconView, TextView titleView, ImageView rightIconView, TextView subtitleView) {
    // 0 observed local fields: this base watches no observable objects for changes.
    super(0, _root, _bindingComponent);
    this.leftIconView = leftIconView;
    this.titleView = titleView;
    this.rightIconView = rightIconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setLeftIcon(Drawable leftIcon);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  /** Greys the row out while [disabled] holds, as its enabled flag does. */
  public void setDisabled(Boolean disabled) {
    setEnabled(disabled == null ? null : !disabled);
  }

  /** The row's click while its first action is not shown, under the name the edit screens set it by. */
  public void setActionClickListener(View.OnClickListener listener) {
    setSecondClickListener(listener);
  }

  public abstract void setTintDrawable(Drawable tintDrawable);

  public abstract void setSubtitle(String subtitle);

  public abstract void setRightIcon(Drawable rightIcon);

  public abstract void setTitle(String title);

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setFirstVisible(Boolean visibility);

  /** The same flag, under the name the personalize form's binding sets. */
  public void setVisibility(Boolean visibility) {
    setFirstVisible(visibility);
  }

  /** The row's click: the listener it runs while not shown as its first (disabled) state. */
  public void setClickListener(View.OnClickListener listener) {
    setSecondClickListener(listener);
  }
}
