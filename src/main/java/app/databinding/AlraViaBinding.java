package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import Bindings.BindingUtil;
import fi.melranex.R;
import fi.melranex.features.alravia.PublicFragmentViewModel;
import fi.melranex.logic.charging.ChargingBottomSheetViewModel;
import fi.melranex.refactor.ui.widget.view.ReservationTimerView;
import layouts.IncludedViewsMap;

/**
 * Binding of fragment_public. Slot 0 is the root, 1 to 31 the views and included banners in the
 * order of StationDetailsBinding6's constructor, 32 the group that holds the banners. Dirty bits:
 * 1 the view model, 2 the bottom sheet's view model, 4 a full refresh, 8 the order-tag banner's
 * visibility (local field 0), 16 the debt banner's (local fields 1 and 2), 32 the card re-entry
 * banner's (local field 3, and her account, local field 5), 64 the postpaid migration banner's (local field 4), 128 the
 * card-expiry banner's (local field 6), 256 the retry buttons' (the station list's state and the search, local fields 7 and 8).
 */
public final class AlraViaBinding extends StationDetailsBinding6 {
    public static final IncludedViewsMap includes;

    public static final SparseIntArray sViewsWithIds;

    static {
        includes = new IncludedViewsMap(33);
        String[] banners = {"layout_banner_public", "layout_banner_public", "layout_banner_public",
                "layout_banner_public", "layout_banner_postpaid_migration", "layout_banner_order_tags",
                "layout_banner_reenter_payment_card"};
        includes.setIncludes(32, new int[] {3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.layout_banner_public, R.layout.layout_banner_public, R.layout.layout_banner_public,
                        R.layout.layout_banner_public, R.layout.layout_banner_postpaid_migration,
                        R.layout.layout_banner_order_tags, R.layout.layout_banner_reenter_payment_card}, banners);
        includes.setIncludes(0, new int[] {2}, new int[] {R.layout.main_bottom_sheet},
                new String[] {"main_bottom_sheet"});
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.app_bar_layout, R.id.station_list, R.id.timer_view, R.id.reservation_status_text,
                R.id.stations_retry_button, R.id.no_search_results_retry_button, R.id.location_retry_button,
                R.id.reserve_charging_spot_button, R.id.notify_when_free_button,
                R.id.start_without_reservation_button, R.id.reserve_no_notify_button, R.id.reserve_and_notify_button,
                R.id.reserve_specific_slot_button, R.id.reserve_button_container, R.id.image_container, R.id.header,
                R.id.expanded_header, R.id.collapsed_header, R.id.title_overlay, R.id.chips_view, R.id.status_view,
                R.id.title_text, R.id.subtitle_view};
        sViewsWithIds.put(ids[0], 1);
        for (int i = 1; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 9);
        }
    }

    public long dirtyFlags = -1L;

    public AlraViaBinding(View root) {
        this(root, BindingUtil.mapBindings(root, 33, includes, sViewsWithIds));
    }

    // The mapped views are needed before the superclass constructor runs.
    private AlraViaBinding(View root, Object[] views) {
        super(null, root, (AppBarLayout) views[1], (ChargingDetailBindingBase) views[2], (SwipeChargeBinding) views[3],
                (SwipeChargeBinding) views[4], (SwipeChargeBinding) views[5], (SwipeChargeBinding) views[6],
                (ToggleItemBaseBinding) views[7], (BooleanStatusBinding) views[8], (TitleRowBinding) views[9],
                (RecyclerView) views[10], (ReservationTimerView) views[11], (TextView) views[12], (Button) views[13],
                (Button) views[14], (Button) views[15], (Button) views[16], (Button) views[17], (Button) views[18],
                (Button) views[19], (Button) views[20], (Button) views[21], (ConstraintLayout) views[22],
                (FrameLayout) views[23], (View) views[24], (View) views[25], (View) views[26], (View) views[27],
                (View) views[28], (View) views[29], (TextView) views[30], (View) views[31]);
        for (int i = 2; i < 10; i++) {
            if (views[i] != null) {
                setContainedBinding((Y.n_2) views[i]);
            }
        }
        ((View) views[32]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (146 != variableId) {
            return false;
        }
        setViewModel((PublicFragmentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(PublicFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public void setBottomSheetViewModel(ChargingBottomSheetViewModel bottomSheetViewModel) {
        this.mBottomSheetViewModel = bottomSheetViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The sheet is handed the bottom sheet's view model; the banners bind their own variables.
        if ((dirty & 6L) != 0 && chargingBottomSheet != null) {
            chargingBottomSheet.setHandler(mBottomSheetViewModel);
        }
        // The order-tag banner shows while the view model's orderTagBannerVisibility is true.
        if ((dirty & 13L) != 0 && mViewModel != null && orderTagBanner != null) {
            kotlinx.coroutines.flow.StateFlow<Boolean> visible = mViewModel.getOrderTagBannerVisibility();
            Y.p_2.g(this, 0, visible);
            orderTagBanner.setStatus(visible.getValue());
        }
        // The debt banner shows while an invoice is in early debt collection or manual payback, until the user closes it.
        if ((dirty & 21L) != 0 && mViewModel != null && filterBanner != null) {
            kotlinx.coroutines.flow.StateFlow<Boolean> debt = mViewModel.getShowDebtBanner();
            Y.p_2.g(this, 1, debt);
            Y.p_2.g(this, 2, mViewModel.uiState.debtBannerVisible);
            filterBanner.setEnabled(debt.getValue() && mViewModel.uiState.debtBannerVisible.getValue());
        }
        // The card re-entry banner shows while the view model's reenterCardBannerVisibility is true.
        if ((dirty & 37L) != 0 && mViewModel != null && reenterCardBanner != null) {
            kotlinx.coroutines.flow.StateFlow<Boolean> reenter = mViewModel.getReenterCardBannerVisibility();
            Y.p_2.g(this, 3, reenter);
            reenterCardBanner.setEnabled(reenter.getValue());
            // Its title greets her by her first name.
            kotlinx.coroutines.flow.StateFlow<ralnonor.UserDataResponse> user = mViewModel.getUserState();
            Y.p_2.g(this, 5, user);
            reenterCardBanner.setTitle(user.getValue() == null ? null : user.getValue().getNameFirst());
        }
        // The postpaid migration banner shows while the view model's migrationTopostpaidBannerVisibility is true.
        if ((dirty & 69L) != 0 && mViewModel != null && migrationBanner != null) {
            kotlinx.coroutines.flow.StateFlow<Boolean> migration = mViewModel.getMigrationTopostpaidBannerVisibility();
            Y.p_2.g(this, 4, migration);
            migrationBanner.setFlag(migration.getValue());
        }
        // The card-expiry banner (its tap and close are the about-to-expire card's) shows while her card is about to expire.
        if ((dirty & 133L) != 0 && mViewModel != null && listViewBanner != null) {
            kotlinx.coroutines.flow.StateFlow<Boolean> expiring = mViewModel.getAboutToExpire();
            Y.p_2.g(this, 6, expiring);
            listViewBanner.setEnabled(expiring.getValue());
        }
        // A retry shows only in its state: no stations around (none loaded or the load failed), or none around a searched place.
        if ((dirty & 261L) != 0 && mViewModel != null) {
            Y.p_2.g(this, 7, mViewModel.getMapStationsState());
            Y.p_2.g(this, 8, mViewModel.getConnectionState());
            boolean empty = mViewModel.getMapStationsState().getValue() == stationmap.StationsEmpty.INSTANCE;
            boolean searching = mViewModel.getConnectionState().getValue() instanceof app.alravia.Search;
            stationsRetryButton.setVisibility(empty && !searching ? View.VISIBLE : View.GONE);
            noSearchResultsRetryButton.setVisibility(empty && searching ? View.VISIBLE : View.GONE);
        }
        // The banners' texts: the expiring card's and the debt's.
        if ((dirty & 4L) != 0 && listViewBanner != null && filterBanner != null) {
            listViewBanner.setTitle(getRoot().getResources().getString(R.string.str_settings_pm_cc_expiring_header));
            listViewBanner.setSubtitle(getRoot().getResources().getString(R.string.str_settings_pm_cc_expiring));
            filterBanner.setTitle(getRoot().getResources().getString(R.string.cancel_contract_invoice));
            filterBanner.setSubtitle(getRoot().getResources().getString(R.string.pay_invoices));
        }
        for (Y.n_2 banner : new Y.n_2[] {chargingBottomSheet, filterBanner, listViewBanner, mapViewBanner,
                searchBanner, migrationBanner, orderTagBanner, reenterCardBanner}) {
            if (banner != null) {
                banner.executeBindingsInternal();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 8L : localFieldId < 3 ? 16L : localFieldId == 3 || localFieldId == 5 ? 32L : localFieldId == 6 ? 128L : localFieldId > 6 ? 256L : 64L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An included binding's rebind (the charging sheet's observed status) runs through this one.
        for (Y.n_2 banner : new Y.n_2[] {chargingBottomSheet, filterBanner, listViewBanner, mapViewBanner,
                searchBanner, migrationBanner, orderTagBanner, reenterCardBanner}) {
            if (banner != null && banner.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
