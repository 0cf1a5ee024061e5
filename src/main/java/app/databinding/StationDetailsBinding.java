/*
 * Abstract base for a station detail layout with an included IconButtonBinding header, two image
 * views, a container, a label and a root ConstraintLayout. It declares nine bindable values, from
 * loading and expanded flags to a StationDetailViewModel. Each value has an abstract setter that a
 * concrete subclass must implement. Three local field slots are reserved.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;

public abstract class StationDetailsBinding extends BindingUtil {
  public final IconButtonBinding header;
  public final ImageView logoView;
  public final LinearLayout container;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final TextView labelView;
  /**
   * The constructor sets none of these nine values, so each stays null until assigned.
   */
  public Boolean loading;
  public Drawable icon;
  public Boolean expanded;
  public String subtitle;
  public Boolean highlighted;
  public StationDetailViewModel station;
  public Drawable background;
  public ColorStateList tint;
  public String title;

  public StationDetailsBinding(Object bindingComponent, View root,
      IconButtonBinding header, ImageView logoView, LinearLayout container, ImageView iconView,
      ConstraintLayout rootLayout, TextView labelView) {
    super(3, root, bindingComponent);
    this.header = header;
    this.logoView = logoView;
    this.container = container;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setLoading(Boolean loading);

  public abstract void setIcon(Drawable icon);

  public abstract void setExpanded(Boolean expanded);

  public abstract void setBackground(Drawable background);

  public abstract void setTint(ColorStateList tint);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setTitle(String title);

  public abstract void setStation(StationDetailViewModel station);
}
