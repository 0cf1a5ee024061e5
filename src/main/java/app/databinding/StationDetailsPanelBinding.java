/*
 * Binds the station page from the view model set as variable 149, watching four of its StateFlows
 * as local fields: 0 station, 1 favourite, 2 charging, 3 session. The constructor casts the mapped
 * slots into the superclass's fields, gathers the 17 included bindings into one array and ends
 * with invalidateAll, so the first pass is a full one. Each pass snapshots and clears the dirty
 * bits, runs only the blocks whose mask they hit, then flushes every included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import charging.CurrentEventData;

import com.google.android.material.appbar.AppBarLayout;

import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import includes.IncludedViewsMap;
import kotlinx.coroutines.flow.StateFlow;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binding of fragment_station_detail, the station page. Slot 0 is the root, slots 1-61 follow the
 * order of StationDetailsBinding4's constructor; the 17 included rows sit in extraRow (slot 41).
 * Dirty bits: 0x1 the station flow, 0x2 the view model (fragment), 0x4 full rebind, 0x8 the favourite
 * flow, 0x10 the charging flag, 0x20 the current charge. The page's title is the station's name; the
 * favourite toggle (actionButton) is selected while the station is a favourite.
 */
public final class StationDetailsPanelBinding extends StationDetailsBinding4 {
    /**
     * Sized 62 to match the slot count given to mapBindings: the root at 0 plus slots 1-61.
     */
    public static final IncludedViewsMap sIncludes = new IncludedViewsMap(62);

    static {
        // The three arrays are parallel: the i-th slot gets the i-th layout and name, e.g. slot 7
        // an icon_title_button_row and slot 61 a layout_info_card_item; editing one array alone
        // shifts every later pairing.
        sIncludes.setIncludes(41,
                new int[]{7, 11, 12, 13, 8, 9, 10, 18, 19, 20, 23, 26, 27, 49, 59, 60, 61},
                new int[]{R.layout.icon_title_button_row, R.layout.icon_title_button_row, R.layout.icon_title_button_row,
                        R.layout.icon_title_button_row, R.layout.station_detail_alert, R.layout.station_detail_alert,
                        R.layout.station_detail_alert, R.layout.settings_row_station_detail, R.layout.settings_row_station_detail,
                        R.layout.panel_station_footer_reservation, R.layout.charge_get_started, R.layout.charge_end,
                        R.layout.charge_start, R.layout.panel_station_footer_v2g, R.layout.horizontal_ruler,
                        R.layout.panel_third_party_station_footer, R.layout.layout_info_card_item},
                new String[]{"icon_title_button_row", "icon_title_button_row", "icon_title_button_row", "icon_title_button_row",
                        "station_detail_alert", "station_detail_alert", "station_detail_alert", "settings_row_station_detail",
                        "settings_row_station_detail", "panel_station_footer_reservation", "charge_get_started", "charge_end",
                        "charge_start", "panel_station_footer_v2g", "horizontal_ruler", "panel_third_party_station_footer",
                        "layout_info_card_item"});
    }

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll assigns 0x4, so the
     * first pass runs as a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * The execute, pending, invalidate and lifecycle loops walk only this array, so an included
     * binding left out of it is never flushed or invalidated there.
     */
    private final Y.n_2[] includedBindings;

    public StationDetailsPanelBinding(@NonNull View root) {
        this(root, mapBindings(root, 62, sIncludes, null));
    }

    private StationDetailsPanelBinding(View root, Object[] b) {
        // b[0], the root, is not passed on; slots 21, 22, 24, 29 and 30 go through hint instead of
        // a cast.
        super(null, root, (AppBarLayout) b[1], (FrameLayout) b[2], (FrameLayout) b[3], (ImageView) b[4],
                (CommonImageView) b[5], (LinearLayout) b[6], (StationDetailsBinding) b[7], (ProfileActionBindingBase) b[8],
                (ProfileActionBindingBase) b[9], (ProfileActionBindingBase) b[10], (StationDetailsBinding) b[11],
                (StationDetailsBinding) b[12], (StationDetailsBinding) b[13], (TextView) b[14], (ConstraintLayout) b[15],
                (ImageButton) b[16], (ImageButton) b[17], (ProfileItemBinding2) b[18], (ProfileItemBinding2) b[19],
                (ToggleTextBinding) b[20], hint(b[21]), hint(b[22]), (ControlRowBinding) b[23], hint(b[24]),
                (ConstraintLayout) b[25], (SwipeViewBinding) b[26], (SwipeItemBinding2) b[27], (CommonFrameLayout) b[28],
                hint(b[29]), hint(b[30]), (ConstraintLayout) b[31], (LinearLayout) b[32], (ConstraintLayout) b[33],
                (CommonImageView) b[34], (CommonText) b[35], (ViewPager) b[36], (CircleIndicator) b[37], (ImageView) b[38],
                (CommonRecyclerView) b[39], (ConstraintLayout) b[40], (LinearLayout) b[41], (NestedScrollView) b[42],
                (LinearLayout) b[43], (TextView) b[44], (TextView) b[45], (TextView) b[46], (TextView) b[47],
                (ConstraintLayout) b[48], (ToggleBinding) b[49], (CommonRecyclerView) b[50], (CommonRecyclerView) b[51],
                (TextView) b[52], (MelranexAnimationView) b[53], (View) b[54], (MelranexAnimationView) b[55],
                (ConstraintLayout) b[56], (TextView) b[57], (TextView) b[58], (SwitchRowBinding) b[59],
                (LinearBooleanBinding) b[60], (TwoLabelBinding) b[61]);
        includedBindings = new Y.n_2[]{primaryAction, firstProfileAction, secondProfileAction, thirdProfileAction,
                detailRowOne, detailRowTwo, detailRowThree, flipperFirst, flipperSecond, stationInfo, controlRow, backButton,
                swipeItem, priceCard, sessionCard, chargerCard, infoCard};
        // Only real Views get their tag cleared; binding objects in included slots are skipped.
        // The root in slot 0 is cleared too, which is why setRootTag comes after this loop.
        for (Object view : b) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        for (Y.n_2 included : includedBindings) {
            setContainedBinding(included);
        }
        setRootTag(root);
        // Must come last: invalidateAll loops over includedBindings, which is still null before
        // the array is built.
        invalidateAll();
    }

    /** A hint row is a plain frame around its text, as FrameTextBinding holds it. */
    private static FrameTextBinding hint(Object frame) {
        // Takes the frame's first child as the text; a first child of another type throws
        // ClassCastException, and an empty frame gives a null text view.
        FrameLayout layout = (FrameLayout) frame;
        return new FrameTextBinding(layout, (AppCompatTextView) layout.getChildAt(0));
    }

    @Override
    public boolean setVariableValue(int variableId, @Nullable Object variable) {
        if (149 != variableId) {
            return false;
        }
        setFragment((StationDetailViewModel) variable);
        return true;
    }

    @Override
    public void setFragment(@Nullable StationDetailViewModel fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is in the masks 0x7, 0x37 and 0xE, so a new view model reruns the title,
            // swipe and favourite blocks but not the close icon block.
            dirtyFlags |= 0x2L;
        }
        markVariableDirty(149);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets bits for the
            // next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        StationDetailViewModel viewModel = fragment;
        StateFlow<StationDisplayable> stationFlow = viewModel != null ? viewModel.getStationDisplayableFlow() : null;
        // Read on every pass, before any mask check, since both the title block and the swipe
        // block's station comparison use it.
        StationDisplayable station = stationFlow != null ? stationFlow.getValue() : null;
        if ((flags & 0x7L) != 0L) {
            // Registers the station flow as local field 0; its later emissions come back through
            // onFieldChange as bit 0x1.
            Y.p_2.g(this, 0, stationFlow);
            setText(titleText, station != null ? station.getName() : null);
        }
        // The last header row's icon closes the page (StationDetailFragment wires its tap): it shows the cross, described as Close.
        if ((flags & 0x4L) != 0L) {
            // Runs only when 0x4 is set, as after invalidateAll; setFragment and field changes
            // never set that bit.
            detailRowThree.setBackground(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            detailRowThree.iconView.setContentDescription(getRoot().getContext().getString(R.string.close));
        }
        // The stop swipe (swipeItem) shows while her charge runs at this station, the start swipe (backButton) otherwise.
        if ((flags & 0x37L) != 0L) {
            // Mask 0x37 covers station 0x1, view model 0x2, full 0x4, charging 0x10 and session
            // 0x20; the station bit is in it because the result compares station ids.
            StateFlow<Boolean> charging = viewModel != null ? viewModel.getChargingLogic().isCharging() : null;
            Y.p_2.g(this, 2, charging);
            StateFlow<CurrentEventData> session = viewModel != null ? viewModel.getSessionFlow() : null;
            Y.p_2.g(this, 3, session);
            // Example: charging true, session station id 12 and page station id 12 give true, so
            // backButton's swipe is disabled and swipeItem loads; session id 12 against page id 15
            // gives false, as does a null station or session value.
            boolean chargingHere = charging != null && charging.getValue() && session.getValue() != null && station != null
                    && session.getValue().getStationId() == station.getStationId();
            backButton.setSwipeEnabled(!chargingHere);
            swipeItem.setLoading(chargingHere);
        }
        // The favourite toggle is on while the station is one of the user's favourites.
        if ((flags & 0xEL) != 0L) {
            // Mask 0xE: view model 0x2, full 0x4 and the favourite flow's own bit 0x8.
            StateFlow<Boolean> favourite = viewModel != null ? viewModel.isFavouriteFlow() : null;
            Y.p_2.g(this, 1, favourite);
            actionButton.setSelected(favourite != null && favourite.getValue());
        }
        // Runs on every pass after this binding's own views, even when none of its own bits were
        // set.
        for (Y.n_2 included : includedBindings) {
            included.executeBindingsInternal();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        for (Y.n_2 included : includedBindings) {
            if (included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone replaces pending bits, and since it is in every
            // block's mask the next pass runs all four blocks.
            dirtyFlags = 0x4L;
        }
        for (Y.n_2 included : includedBindings) {
            included.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field to bit: 0 gives 0x1, 1 gives 0x8, 2 gives 0x10, 3 gives 0x20. E.g. a
            // charging emission sets 0x10, which only the swipe block's 0x37 mask picks up.
            dirtyFlags |= new long[]{0x1L, 0x8L, 0x10L, 0x20L}[localFieldId];
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.y_2 lifecycleOwner) {
        // Each included binding gets the same owner as this page for its own observations.
        super.setLifecycleOwner(lifecycleOwner);
        for (Y.n_2 included : includedBindings) {
            included.setLifecycleOwner(lifecycleOwner);
        }
    }
}
