/*
 * Holds the views and nested bindings of a screen as public final fields, each copied once from
 * the constructor argument of the same name, plus two mutable view model fields behind abstract
 * setters. It has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.PublicFragmentViewModel;
import fi.melranex.logic.charging.ChargingBottomSheetViewModel;
import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

/**
 * Abstract binding of the public map screen (layout fragment_public). It holds the views and
 * nested bindings, including four SwipeChargeBinding banners, plus two bound variables set through
 * the abstract setters.
 */
public abstract class StationDetailsBinding6 extends BindingUtil {
    public final AppBarLayout appBarLayout;

    public final ChargingDetailBindingBase chargingBottomSheet;

    /**
     * filterBanner, listViewBanner, mapViewBanner and searchBanner are filled in that order from
     * the four SwipeChargeBinding parameters.
     */
    public final SwipeChargeBinding filterBanner;

    public final SwipeChargeBinding listViewBanner;

    public final SwipeChargeBinding mapViewBanner;

    public final SwipeChargeBinding searchBanner;

    /**
     * Declared before some of the banner bindings but passed and assigned after all of them, so
     * match constructor arguments to fields by name, not position.
     */
    public final RecyclerView stationList;

    public final ToggleItemBaseBinding migrationBanner;

    public final BooleanStatusBinding orderTagBanner;

    public final TitleRowBinding reenterCardBanner;

    public final ReservationTimerView timerView;

    public final TextView reservationStatusText;

    /**
     * The nine Button fields are filled in declaration order from nine Button parameters in the
     * same order.
     */
    public final Button stationsRetryButton;

    public final Button noSearchResultsRetryButton;

    public final Button locationRetryButton;

    public final Button reserveChargingSpotButton;

    public final Button notifyWhenFreeButton;

    public final Button startWithoutReservationButton;

    public final Button reserveNoNotifyButton;

    public final Button reserveAndNotifyButton;

    public final Button reserveSpecificSlotButton;

    public final ConstraintLayout reserveButtonContainer;

    public final FrameLayout imageContainer;

    public final View header;

    public final View expandedHeader;

    public final View collapsedHeader;

    public final View titleOverlay;

    public final View chipsView;

    public final View statusView;

    public final TextView titleText;

    public final View subtitleView;

    /**
     * Not set by this class; it stays null until something assigns it, and it can be replaced at
     * any time after construction.
     */
    public ChargingBottomSheetViewModel mBottomSheetViewModel;

    /**
     * Same rules as mBottomSheetViewModel: public, not final and null until assigned.
     */
    public PublicFragmentViewModel mViewModel;

    public abstract void setBottomSheetViewModel(ChargingBottomSheetViewModel chargingBottomSheetViewModel);

    public abstract void setViewModel(PublicFragmentViewModel publicFragmentViewModel);

    /**
     * Many parameters share a type, so a swapped argument still compiles and binds the wrong view.
     */
    public StationDetailsBinding6(Object obj, View view, AppBarLayout appBarLayout, ChargingDetailBindingBase chargingBottomSheet, SwipeChargeBinding filterBanner, SwipeChargeBinding listViewBanner, SwipeChargeBinding mapViewBanner, SwipeChargeBinding searchBanner, ToggleItemBaseBinding migrationBanner, BooleanStatusBinding orderTagBanner, TitleRowBinding reenterCardBanner, RecyclerView stationList, ReservationTimerView timerView, TextView reservationStatusText, Button stationsRetryButton, Button noSearchResultsRetryButton, Button locationRetryButton, Button reserveChargingSpotButton, Button notifyWhenFreeButton, Button startWithoutReservationButton, Button reserveNoNotifyButton, Button reserveAndNotifyButton, Button reserveSpecificSlotButton, ConstraintLayout reserveButtonContainer, FrameLayout imageContainer, View header, View expandedHeader, View collapsedHeader, View titleOverlay, View chipsView, View statusView, TextView titleText, View subtitleView) {
        // view and obj go to BindingUtil unchanged along with 25; no argument is checked for null,
        // so a missing view leaves its field null.
        super(25, view, obj);
        this.appBarLayout = appBarLayout;
        this.chargingBottomSheet = chargingBottomSheet;
        this.filterBanner = filterBanner;
        this.listViewBanner = listViewBanner;
        this.mapViewBanner = mapViewBanner;
        this.searchBanner = searchBanner;
        this.migrationBanner = migrationBanner;
        this.orderTagBanner = orderTagBanner;
        this.reenterCardBanner = reenterCardBanner;
        this.stationList = stationList;
        this.timerView = timerView;
        this.reservationStatusText = reservationStatusText;
        this.stationsRetryButton = stationsRetryButton;
        this.noSearchResultsRetryButton = noSearchResultsRetryButton;
        this.locationRetryButton = locationRetryButton;
        this.reserveChargingSpotButton = reserveChargingSpotButton;
        this.notifyWhenFreeButton = notifyWhenFreeButton;
        this.startWithoutReservationButton = startWithoutReservationButton;
        this.reserveNoNotifyButton = reserveNoNotifyButton;
        this.reserveAndNotifyButton = reserveAndNotifyButton;
        this.reserveSpecificSlotButton = reserveSpecificSlotButton;
        this.reserveButtonContainer = reserveButtonContainer;
        this.imageContainer = imageContainer;
        this.header = header;
        this.expandedHeader = expandedHeader;
        this.collapsedHeader = collapsedHeader;
        this.titleOverlay = titleOverlay;
        this.chipsView = chipsView;
        this.statusView = statusView;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
    }
}
