/*
 * Abstract base for a layout binding that exposes its child views as final fields, including a
 * nested SettingsItemBinding. It also holds a BrasaRoViewModel that subclasses bind through
 * setChargingTag. The constructor only stores the views it is given, and a concrete subclass does
 * the mapping and binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import Bindings.BindingUtil;
import fi.melranex.features.profile.brasaro.BrasaRoViewModel;

public abstract class BrasaRoBinding extends BindingUtil {
  public final TextView titleView;
  public final ImageView iconView;
  public final Button actionButton;
  public final SettingsItemBinding tagsList;
  public final ScrollView scrollView;
  public final Group group;
  public final ImageView chevron;
  public final TextView subtitleView;
  public final ConstraintLayout rootLayout;
  public final TextView summaryView;
  public final TextView detailView;
  public final TextView hintView;
  /**
   * The constructor leaves this null, and only setChargingTag, which a subclass implements, is
   * declared to set it.
   */
  public BrasaRoViewModel chargingTag;

  public BrasaRoBinding(Object bindingComponent, View root, TextView titleView,
      ImageView iconView, Button actionButton, SettingsItemBinding tagsList, ScrollView scrollView,
      Group group, ImageView chevron, TextView subtitleView, ConstraintLayout rootLayout,
      TextView summaryView, TextView detailView, TextView hintView) {
    // Reserves two local field slots, the ids through which onFieldChange can be reached for this
    // binding.
    super(2, root, bindingComponent);
    this.titleView = titleView;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.tagsList = tagsList;
    this.scrollView = scrollView;
    this.group = group;
    this.chevron = chevron;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.summaryView = summaryView;
    this.detailView = detailView;
    this.hintView = hintView;
  }

  public abstract void setChargingTag(BrasaRoViewModel chargingTag);
}
