package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

/**
 * Base for a detail row with hints, icons and a click area. Subclasses implement the setters.
 */
public abstract class ProfileDetailBinding extends BindingUtil {
  public String mEndHint;
  public String mStartHint;
  public View.OnClickListener mClickListener;
  public Float mMaxStartIconSize;
  public Float mMinVisibleHint;
  /**
   * mIsEnabled is a primitive boolean and can never be null. The other flags are boxed Boolean and
   * may be null.
   */
  public boolean mIsEnabled;
  public Drawable mSecondBackground;
  public Boolean mCallback;
  public Boolean mIsGone;
  public final FrameLayout topView;
  public final ImageView icon1;
  public final ImageView icon2;
  public final TextView clickArea;
  public final FrameLayout frame;
  public final TextView headingText;

  public ProfileDetailBinding(Object _bindingComponent, View _root,
      FrameLayout topView, ImageView icon1, ImageView icon2, TextView clickArea, FrameLayout frame,
      TextView headingText) {
    // No observable local fields are watched.
    super(0, _root, _bindingComponent);
    this.topView = topView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.clickArea = clickArea;
    this.frame = frame;
    this.headingText = headingText;
  }

  public abstract void setIsEnabled(boolean isEnabled);

  public abstract void setMaxStartIconSize(Float maxStartIconSize);

  public abstract void setEndHint(String endHint);

  public abstract void setMinVisibleHint(Float minVisibleHint);

  public abstract void setStartHint(String startHint);

  public abstract void setCallback(Boolean callback);

  public abstract void setSecondBackground(Drawable secondBackground);

  public abstract void setIsGone(Boolean isGone);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /** The click listener under the name the screens set it by. */
  public void setOnClickListener(View.OnClickListener clickListener) {
    setClickListener(clickListener);
  }
}
