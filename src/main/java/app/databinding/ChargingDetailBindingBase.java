/*
 * Declares the views of a charging detail layout as public final fields on top of
 * ChargingBarBinding, filled once in the constructor and never reassigned. The root view goes to
 * the superclass twice along with the header icon, and the icon is also kept here as headerIcon.
 * Three rows are nested ProfileDetailBinding instances and one is a SwipeViewBinding, so their
 * contents are driven through those bindings' own setters rather than through fields here. The
 * view model arrives through the abstract setHandler, which each concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ChargingBarBinding;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.v2g.V2gChartView;
import fi.melranex.logic.charging.ChargingBottomSheetViewModel;

public abstract class ChargingDetailBindingBase extends ChargingBarBinding {
  /**
   * Public and mutable, unlike the view fields. The setter that would fill it is abstract, so
   * whether and when it is assigned depends on the subclass. Code that reads it before any
   * assignment sees null.
   */
  public ChargingBottomSheetViewModel mHandler;
  /**
   * Every view field is final and assigned exactly once in the constructor, so a subclass must
   * supply all of them in a single super call.
   */
  public final FrameLayout frame;
  /**
   * A nested binding, not a view. Set its title, value, icon and the rest through
   * ProfileDetailBinding's setters, which map onto its hintText, subtitleText and iconDrawable
   * slots.
   */
  public final ProfileDetailBinding topDetail;
  public final ConstraintLayout chargeMetrics;
  public final MelranexAnimationView batteryAnimation;
  public final ConstraintLayout contentContainer;
  public final ImageButton closeButton;
  public final ImageView headerIcon;
  public final LinearLayout headerLayout;
  /**
   * Another nested binding; the swipe row's own state lives in that object, not in this class.
   */
  public final SwipeViewBinding options;
  public final MelranexAnimationView startAnimation;
  public final TextView startLabel;
  public final TextView startValue;
  public final LinearLayout durationLayout;
  public final TextView durationValue;
  public final MelranexAnimationView progressAnimation;
  public final TextView durationLabel;
  public final TextView origin;
  public final ConstraintLayout titleContainer;
  /**
   * Same type as topDetail and bottomDetail, which sit at other constructor positions; swapping
   * any two of the three still compiles.
   */
  public final ProfileDetailBinding middleDetail;
  public final TextView title;
  public final TextView subtitle;
  public final TextView energyDrawnLabel;
  public final TextView energyDrawnValue;
  public final ImageView statusIcon;
  public final View divider;
  public final ImageView progressCircle;
  public final TextView destinationLabel;
  public final ProfileDetailBinding bottomDetail;
  public final LinearLayout buttonsLayout;
  public final View overlay;
  public final MelranexAnimationView loadingAnimation;
  public final TextView chargeTimeLabel;
  public final TextView chargeTimeValue;
  public final V2gChartView v2gChart;
  public final TextView explanation;
  public final ImageView startIcon;
  public final ImageView endIcon;
  public final TextView endLabel;
  public final ImageView infoIcon;

  /**
   * Many parameters share a type, such as TextView, ImageView and MelranexAnimationView. Passing two
   * in the wrong order still compiles but binds the wrong view.
   */
  public ChargingDetailBindingBase(Object _bindingComponent, View _root,
      FrameLayout frame, ProfileDetailBinding topDetail, ConstraintLayout chargeMetrics,
      MelranexAnimationView batteryAnimation, ConstraintLayout contentContainer, ImageButton closeButton,
      ImageView headerIcon, LinearLayout headerLayout, SwipeViewBinding options,
      MelranexAnimationView startAnimation, TextView startLabel, TextView startValue,
      LinearLayout durationLayout, TextView durationValue, MelranexAnimationView progressAnimation,
      TextView durationLabel, TextView origin, ConstraintLayout titleContainer,
      ProfileDetailBinding middleDetail, TextView title, TextView subtitle, TextView energyDrawnLabel,
      TextView energyDrawnValue, ImageView statusIcon, View divider, ImageView progressCircle,
      TextView destinationLabel, ProfileDetailBinding bottomDetail, LinearLayout buttonsLayout,
      View overlay, MelranexAnimationView loadingAnimation, TextView chargeTimeLabel,
      TextView chargeTimeValue, V2gChartView v2gChart, TextView explanation, ImageView startIcon,
      ImageView endIcon, TextView endLabel, ImageView infoIcon) {
    // root is passed twice, and headerIcon goes to the superclass as well as into this.headerIcon
    // below, so both classes refer to the same ImageView. The other arguments' meaning belongs to
    // ChargingBarBinding.
    super(_bindingComponent, _root, 20, _root, headerIcon);
    this.frame = frame;
    this.topDetail = topDetail;
    this.chargeMetrics = chargeMetrics;
    this.batteryAnimation = batteryAnimation;
    this.contentContainer = contentContainer;
    this.closeButton = closeButton;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.options = options;
    this.startAnimation = startAnimation;
    this.startLabel = startLabel;
    this.startValue = startValue;
    this.durationLayout = durationLayout;
    this.durationValue = durationValue;
    this.progressAnimation = progressAnimation;
    this.durationLabel = durationLabel;
    this.origin = origin;
    this.titleContainer = titleContainer;
    this.middleDetail = middleDetail;
    this.title = title;
    this.subtitle = subtitle;
    this.energyDrawnLabel = energyDrawnLabel;
    this.energyDrawnValue = energyDrawnValue;
    this.statusIcon = statusIcon;
    this.divider = divider;
    this.progressCircle = progressCircle;
    this.destinationLabel = destinationLabel;
    this.bottomDetail = bottomDetail;
    this.buttonsLayout = buttonsLayout;
    this.overlay = overlay;
    this.loadingAnimation = loadingAnimation;
    this.chargeTimeLabel = chargeTimeLabel;
    this.chargeTimeValue = chargeTimeValue;
    this.v2gChart = v2gChart;
    this.explanation = explanation;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.endLabel = endLabel;
    this.infoIcon = infoIcon;
  }

  /**
   * ChargingBottomSheetViewModel is the only type this setter accepts; the mHandler field above
   * has the same type.
   */
  public abstract void setHandler(ChargingBottomSheetViewModel Handler);
}
