package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.PublicFragmentViewModel;
import fi.melranex.logic.charging.ChargingBottomSheetViewModel;
import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

/**
 * Abstract binding for the station details screen. It holds the views and nested bindings,
 * including four SwipeChargeBinding slots, plus two bound variables set through the abstract
 * setters.
 */
public abstract class StationDetailsBinding6 extends BindingUtil {
    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final ConstraintLayout bottomBar;

    public final ChargingDetailBindingBase chargingDetail;

    public final TextView connectorText;

    public final CoordinatorLayout coordinator;

    public final ConstraintLayout container;

    public final TextView distanceText;

    public final View dividerView;

    public final ScrollView detailsScroll;

    public final ImageButton favoriteButton;

    public final SwipeChargeBinding firstSwipeCharge;

    public final SwipeChargeBinding fourthSwipeCharge;

    public final RecyclerView list;

    public final ImageView photo;

    public final TextView powerText;

    public final ReservationTimerView reservationTimer;

    public final NestedScrollView scrollView;

    public final ImageButton shareButton;

    public final SwipeChargeBinding secondSwipeCharge;

    public final Button startButton;

    public final ToggleItemBaseBinding toggleItem;

    public final TextView stationName;

    public final BooleanStatusBinding statusItem;

    public final HorizontalScrollView tabScroll;

    public final TitleRowBinding titleRow;

    public final TextView addressText;

    public final SwipeChargeBinding thirdSwipeCharge;

    public final View spacer;

    /**
     * Both variables are public and start null, so any reader must allow for null.
     */
    public ChargingBottomSheetViewModel mChargingSession;

    public PublicFragmentViewModel mStation;

    public abstract void setChargingSession(ChargingBottomSheetViewModel chargingBottomSheetViewModel);

    public abstract void setStation(PublicFragmentViewModel publicFragmentViewModel);

    /**
     * Parameter order does not follow field order. The four swipe bindings come right after
     * chargingDetail, and the three image buttons map to favorite, share and back in that order.
     * Many parameters share a type, so a swapped argument still compiles and binds the wrong view.
     */
    public StationDetailsBinding6(Object obj, View view, ChargingDetailBindingBase chargingDetailBindingBase, SwipeChargeBinding swipeChargeBinding, SwipeChargeBinding swipeChargeBinding2, SwipeChargeBinding swipeChargeBinding3, SwipeChargeBinding swipeChargeBinding4, AppBarLayout appBarLayout, RecyclerView recyclerView, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ScrollView scrollView, ToggleItemBaseBinding toggleItemBaseBinding, BooleanStatusBinding booleanStatusBinding, TitleRowBinding titleRowBinding, TextView textView2, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, Button button, ConstraintLayout constraintLayout2, HorizontalScrollView horizontalScrollView, ReservationTimerView reservationTimerView, CoordinatorLayout coordinatorLayout, View view2, TextView textView3, TextView textView4, TextView textView5, View view3) {
        super(25, view, obj);
        this.chargingDetail = chargingDetailBindingBase;
        this.firstSwipeCharge = swipeChargeBinding;
        this.secondSwipeCharge = swipeChargeBinding2;
        this.thirdSwipeCharge = swipeChargeBinding3;
        this.fourthSwipeCharge = swipeChargeBinding4;
        this.appBar = appBarLayout;
        this.list = recyclerView;
        this.scrollView = nestedScrollView;
        this.container = constraintLayout;
        this.photo = imageView;
        this.stationName = textView;
        this.detailsScroll = scrollView;
        this.toggleItem = toggleItemBaseBinding;
        this.statusItem = booleanStatusBinding;
        this.titleRow = titleRowBinding;
        this.powerText = textView2;
        this.favoriteButton = imageButton;
        this.shareButton = imageButton2;
        this.backButton = imageButton3;
        this.startButton = button;
        this.bottomBar = constraintLayout2;
        this.tabScroll = horizontalScrollView;
        this.reservationTimer = reservationTimerView;
        this.coordinator = coordinatorLayout;
        this.dividerView = view2;
        // The three trailing TextViews map to address, distance and connector, in that order.
        // stationName and powerText come earlier, from textView and textView2.
        this.addressText = textView3;
        this.distanceText = textView4;
        this.connectorText = textView5;
        this.spacer = view3;
    }
}
