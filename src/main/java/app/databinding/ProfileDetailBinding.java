/*
 * Declares a detail row's views and the values it binds: hint and subtitle text, click listener,
 * range bounds, icon and three flags, each set through an abstract setter. Several concrete
 * methods re-expose those setters under other names. A screen can set title, value, icon,
 * highlighted, loading or onClickListener and reach the same slot.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class ProfileDetailBinding extends BindingUtil {
  /**
   * Value slots written by the subclass's setters; the object-typed ones are null until set.
   */
  public String hintText;
  public String subtitleText;
  public View.OnClickListener clickListener;
  public Float maxValue;
  public Float minValue;
  /**
   * enabledFlag is a primitive boolean and can never be null. The other flags are boxed Boolean and
   * may be null.
   */
  public boolean enabledFlag;
  public Drawable iconDrawable;
  public Boolean activeFlag;
  public Boolean visibleFlag;
  public final FrameLayout firstView;
  public final ImageView firstImageView;
  public final ImageView secondImageView;
  public final TextView firstTextView;
  public final FrameLayout secondView;
  public final TextView secondTextView;

  public ProfileDetailBinding(Object _bindingComponent, View _root,
      FrameLayout firstView, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, FrameLayout secondView,
      TextView secondTextView) {
    super(0, _root, _bindingComponent);
    this.firstView = firstView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondView = secondView;
    this.secondTextView = secondTextView;
  }

  public abstract void setEnabledFlag(boolean enabledFlag);

  public abstract void setMaxValue(Float maxValue);

  public abstract void setHintText(String hintText);

  public abstract void setMinValue(Float minValue);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setActiveFlag(Boolean activeFlag);

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setVisibleFlag(Boolean visibleFlag);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /** The click listener under the name the screens set it by. */
  public void setOnClickListener(View.OnClickListener clickListener) {
    // Delegates, so both names write the same clickListener slot and the last call wins.
    setClickListener(clickListener);
  }

  // The home tab's stat cards set these variables under the names below.
  public void setTitle(String title) { setHintText(title); }

  /**
   * value goes to subtitleText, not to a separate field.
   */
  public void setValue(String value) { setSubtitleText(value); }

  public void setIcon(Drawable icon) { setIconDrawable(icon); }

  /**
   * highlighted is primitive like enabledFlag, so it can never carry null.
   */
  public void setHighlighted(boolean highlighted) { setEnabledFlag(highlighted); }

  /**
   * loading goes to activeFlag, which is boxed, so a null passes straight through.
   */
  public void setLoading(Boolean loading) { setActiveFlag(loading); }
}
