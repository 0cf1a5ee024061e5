/*
 * Declares the shared shape of a station detail binding. It holds a flat set of final references
 * to the screen's views and to nested bindings, plus the StationDetailViewModel variable and its
 * abstract setter. The constructor only copies each argument into its matching field. A concrete
 * subclass must therefore supply every reference in the order of the parameter list and implement
 * setFragment. Beyond this, the class does no binding work of its own: the root view and component
 * go to BindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import Bindings.BindingUtil;

import com.google.android.material.appbar.AppBarLayout;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import me.relex.circleindicator.CircleIndicator;

/**
 * Abstract, so it cannot be instantiated. All dirty tracking, rebinding and variable handling
 * belong to implementations.
 */
public abstract class StationDetailsBinding4 extends BindingUtil {
   /**
    * Holds the StationDetailViewModel. This class never writes it, and assignment is left to
    * implementations of setFragment.
    */
   public StationDetailViewModel fragment;
   /**
    * Every reference is final and set once in the constructor, so the views a binding points at
    * cannot be swapped later.
    */
   public final AppBarLayout appBarLayout;
   public final FrameLayout actionOne;
   public final FrameLayout actionTwo;
   public final ImageView logoImage;
   public final CommonImageView bannerImage;
   public final LinearLayout footerRow;
   /**
    * These fields are bindings rather than views. Several share a type: four StationDetailsBinding
    * fields for the primary action and three detail rows, and three ProfileActionBindingBase
    * fields. Only the field tells them apart, so keep the constructor order intact when editing.
    */
   public final StationDetailsBinding primaryAction;
   public final ProfileActionBindingBase firstProfileAction;
   public final ProfileActionBindingBase secondProfileAction;
   public final ProfileActionBindingBase thirdProfileAction;
   public final StationDetailsBinding detailRowOne;
   public final StationDetailsBinding detailRowTwo;
   public final StationDetailsBinding detailRowThree;
   public final TextView titleText;
   public final ConstraintLayout contentLayout;
   public final ImageButton actionButton;
   public final ImageButton closeButton;
   /**
    * Nested bindings are mixed in among plain views, so check a field's type, not its name, before
    * treating it as a View. For example, backButton is a SwipeViewBinding, not a button view.
    */
   public final ProfileItemBinding2 flipperFirst;
   public final ProfileItemBinding2 flipperSecond;
   public final ToggleTextBinding stationInfo;
   public final FrameTextBinding hintOne;
   public final FrameTextBinding hintTwo;
   public final ControlRowBinding controlRow;
   public final FrameTextBinding hintThree;
   public final ConstraintLayout footerLayout;
   public final SwipeViewBinding backButton;
   public final SwipeItemBinding2 swipeItem;
   public final CommonFrameLayout panelLayout;
   public final FrameTextBinding hintFour;
   public final FrameTextBinding hintFive;
   public final ConstraintLayout mapHolder;
   public final LinearLayout sectionRow;
   public final ConstraintLayout menuBar;
   public final CommonImageView photoImage;
   public final CommonText captionText;
   /**
    * viewPager and pageIndicator are stored separately, and nothing in this class links them.
    */
   public final ViewPager viewPager;
   public final CircleIndicator pageIndicator;
   public final ImageView iconImage;
   /**
    * There are three recycler lists: connectorList, slotList and recyclerView. No adapter or
    * layout manager is set here.
    */
   public final CommonRecyclerView connectorList;
   public final ConstraintLayout rootLayout;
   public final LinearLayout extraRow;
   public final NestedScrollView scrollContainer;
   public final LinearLayout infoRow;
   public final TextView detailLabelOne;
   public final TextView detailLabelTwo;
   public final TextView detailLabelThree;
   public final TextView detailLabelFour;
   public final ConstraintLayout sectionLayout;
   /**
    * priceCard is a nested ToggleBinding, not a view.
    */
   public final ToggleBinding priceCard;
   public final CommonRecyclerView slotList;
   public final CommonRecyclerView recyclerView;
   public final TextView primaryLabel;
   public final MelranexAnimationView animationOne;
   public final View divider;
   public final MelranexAnimationView animationTwo;
   public final ConstraintLayout statusLayout;
   public final TextView statusText;
   public final TextView tertiaryLabel;
   /**
    * The last three parameters are also nested bindings, each of its own type.
    */
   public final SwitchRowBinding sessionCard;
   public final LinearBooleanBinding chargerCard;
   public final TwoLabelBinding infoCard;

   /**
    * Arguments must follow this exact order, since many share a type and a swap would still
    * compile. The body assigns field by field, checks nothing for null, and touches no view, tag
    * or dirty flag.
    */
   public StationDetailsBinding4(Object component, View view, AppBarLayout appBarLayout, FrameLayout actionOne, FrameLayout actionTwo, ImageView logoImage, CommonImageView bannerImage, LinearLayout footerRow, StationDetailsBinding primaryAction, ProfileActionBindingBase firstProfileAction, ProfileActionBindingBase secondProfileAction, ProfileActionBindingBase thirdProfileAction, StationDetailsBinding detailRowOne, StationDetailsBinding detailRowTwo, StationDetailsBinding detailRowThree, TextView titleText, ConstraintLayout contentLayout, ImageButton actionButton, ImageButton closeButton, ProfileItemBinding2 flipperFirst, ProfileItemBinding2 flipperSecond, ToggleTextBinding stationInfo, FrameTextBinding hintOne, FrameTextBinding hintTwo, ControlRowBinding controlRow, FrameTextBinding hintThree, ConstraintLayout footerLayout, SwipeViewBinding backButton, SwipeItemBinding2 swipeItem, CommonFrameLayout panelLayout, FrameTextBinding hintFour, FrameTextBinding hintFive, ConstraintLayout mapHolder, LinearLayout sectionRow, ConstraintLayout menuBar, CommonImageView photoImage, CommonText captionText, ViewPager viewPager, CircleIndicator pageIndicator, ImageView iconImage, CommonRecyclerView connectorList, ConstraintLayout rootLayout, LinearLayout extraRow, NestedScrollView scrollContainer, LinearLayout infoRow, TextView detailLabelOne, TextView detailLabelTwo, TextView detailLabelThree, TextView detailLabelFour, ConstraintLayout sectionLayout, ToggleBinding priceCard, CommonRecyclerView slotList, CommonRecyclerView recyclerView, TextView primaryLabel, MelranexAnimationView animationOne, View divider, MelranexAnimationView animationTwo, ConstraintLayout statusLayout, TextView statusText, TextView tertiaryLabel, SwitchRowBinding sessionCard, LinearBooleanBinding chargerCard, TwoLabelBinding infoCard) {
      // Java requires the superclass call first. The leading integer and the component are
      // forwarded to BindingUtil unchanged.
      super(47, view, component);
      this.appBarLayout = appBarLayout;
      this.actionOne = actionOne;
      this.actionTwo = actionTwo;
      this.logoImage = logoImage;
      this.bannerImage = bannerImage;
      this.footerRow = footerRow;
      this.primaryAction = primaryAction;
      this.firstProfileAction = firstProfileAction;
      this.secondProfileAction = secondProfileAction;
      this.thirdProfileAction = thirdProfileAction;
      this.detailRowOne = detailRowOne;
      this.detailRowTwo = detailRowTwo;
      this.detailRowThree = detailRowThree;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.actionButton = actionButton;
      this.closeButton = closeButton;
      this.flipperFirst = flipperFirst;
      this.flipperSecond = flipperSecond;
      this.stationInfo = stationInfo;
      this.hintOne = hintOne;
      this.hintTwo = hintTwo;
      this.controlRow = controlRow;
      this.hintThree = hintThree;
      this.footerLayout = footerLayout;
      this.backButton = backButton;
      this.swipeItem = swipeItem;
      this.panelLayout = panelLayout;
      this.hintFour = hintFour;
      this.hintFive = hintFive;
      this.mapHolder = mapHolder;
      this.sectionRow = sectionRow;
      this.menuBar = menuBar;
      this.photoImage = photoImage;
      this.captionText = captionText;
      this.viewPager = viewPager;
      this.pageIndicator = pageIndicator;
      this.iconImage = iconImage;
      this.connectorList = connectorList;
      this.rootLayout = rootLayout;
      this.extraRow = extraRow;
      this.scrollContainer = scrollContainer;
      this.infoRow = infoRow;
      this.detailLabelOne = detailLabelOne;
      this.detailLabelTwo = detailLabelTwo;
      this.detailLabelThree = detailLabelThree;
      this.detailLabelFour = detailLabelFour;
      this.sectionLayout = sectionLayout;
      this.priceCard = priceCard;
      this.slotList = slotList;
      this.recyclerView = recyclerView;
      this.primaryLabel = primaryLabel;
      this.animationOne = animationOne;
      this.divider = divider;
      this.animationTwo = animationTwo;
      this.statusLayout = statusLayout;
      this.statusText = statusText;
      this.tertiaryLabel = tertiaryLabel;
      this.sessionCard = sessionCard;
      this.chargerCard = chargerCard;
      this.infoCard = infoCard;
   }

   /**
    * Implementations receive the view model and decide how assigning it marks dirty state and
    * triggers a rebind.
    */
   public abstract void setFragment(StationDetailViewModel fragment);
}
