/*
 * Abstract binding for a single image view. It declares variables for a drawable, a tint colour, a
 * loading flag, a URL and a placeholder, each with an abstract setter for a subclass to implement.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;

public abstract class ImageLoaderBinding extends BindingUtil {

  // variables
  public Drawable imageDrawable;
  /**
   * tintColor is a primitive int, so unlike the other variables it cannot be null and defaults to
   * 0.
   */
  public int tintColor;
  public Boolean loading;
  public String url;
  public Drawable placeholder;

  // views
  @NonNull
  public final ImageView imageView;
  public ImageLoaderBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);
  public abstract void setImageDrawable(@Nullable Drawable imageDrawable);
  public abstract void setUrl(@Nullable String url);
  public abstract void setTintColor(int tintColor);
  public abstract void setLoading(@Nullable Boolean loading);
}
