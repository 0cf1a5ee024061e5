package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.v2g.V2gChartView;
import fi.melranex.logic.charging.ChargingBottomSheetViewModel;
import items.ChargeStatsState;
import kotlinx.coroutines.flow.StateFlow;
import layouts.IncludedViewsMap;

/**
 * Binding of main_bottom_sheet, the charging sheet of the public map screen. Slot 0 is the root
 * frame, 1 to 34 the views in the order of ChargingDetailBindingBase's constructor, 35 the column
 * that includes the options row (charge_end, slot 36) and the top, middle and bottom detail rows
 * (charging_stats_view, slots 37 to 39). Dirty bits: 1 the handler, 2 a full refresh, 4 its status values.
 */
public final class ChargingStatsBinding extends ChargingDetailBindingBase {
    public static final IncludedViewsMap includes;

    public static final SparseIntArray sViewsWithIds;

    static {
        includes = new IncludedViewsMap(40);
        includes.setIncludes(35, new int[] {36, 37, 38, 39}, new int[] {R.layout.charge_end, R.layout.charging_stats_view,
                R.layout.charging_stats_view, R.layout.charging_stats_view},
                new String[] {"charge_end", "charging_stats_view", "charging_stats_view", "charging_stats_view"});
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.charge_metrics, R.id.battery_animation, R.id.content_container, R.id.close_button,
                R.id.header_icon, R.id.header_layout, R.id.start_animation, R.id.start_label, R.id.start_value,
                R.id.duration_layout, R.id.duration_value, R.id.progress_animation, R.id.duration_label, R.id.origin,
                R.id.title_container, R.id.title, R.id.subtitle, R.id.energy_drawn_label, R.id.energy_drawn_value,
                R.id.status_icon, R.id.divider, R.id.progress_circle, R.id.destination_label, R.id.buttons_layout,
                R.id.overlay, R.id.loading_animation, R.id.charge_time_label, R.id.charge_time_value, R.id.v2g_chart,
                R.id.explanation, R.id.start_icon, R.id.end_icon, R.id.end_label, R.id.info_icon};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public long dirtyFlags = -1L;

    public ChargingStatsBinding(View root) {
        this(root, Y.n_2.q(root, 40, includes, sViewsWithIds));
    }

    private ChargingStatsBinding(View root, Object[] views) {
        super(null, root, (FrameLayout) views[0], (ProfileDetailBinding) views[37], (ConstraintLayout) views[1],
                (MelranexAnimationView) views[2], (ConstraintLayout) views[3], (ImageButton) views[4],
                (ImageView) views[5], (LinearLayout) views[6], (SwipeViewBinding) views[36], (MelranexAnimationView) views[7],
                (TextView) views[8], (TextView) views[9], (LinearLayout) views[10], (TextView) views[11],
                (MelranexAnimationView) views[12], (TextView) views[13], (TextView) views[14],
                (ConstraintLayout) views[15], (ProfileDetailBinding) views[38], (TextView) views[16], (TextView) views[17], (TextView) views[18],
                (TextView) views[19], (ImageView) views[20], (View) views[21], (ImageView) views[22],
                (TextView) views[23], (ProfileDetailBinding) views[39], (LinearLayout) views[24], (View) views[25],
                (MelranexAnimationView) views[26], (TextView) views[27], (TextView) views[28],
                (V2gChartView) views[29], (TextView) views[30], (ImageView) views[31], (ImageView) views[32],
                (TextView) views[33], (ImageView) views[34]);
        for (Y.n_2 contained : included()) {
            if (contained != null) {
                setContainedBinding(contained);
            }
        }
        ((View) views[0]).setTag(null);
        ((View) views[35]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setHandler(ChargingBottomSheetViewModel handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * The handler's status values (local field 0, bit 4) fill the header's title and subtitle, the figures of the running
     * charge and the detail rows' values; the labels are written on a full refresh (bit 2). The included rows and options
     * row then run their own bindings (their click listeners among them).
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 7L) != 0L) {
            StateFlow<ChargeStatsState> flow = mHandler != null ? mHandler.getEventStatusValues() : null;
            Bindings.ObservableBinder.updateRegistration(this, 0, flow);
            ChargeStatsState status = flow != null ? flow.getValue() : null;
            title.setText(status != null ? status.getTitle() : null);
            energyDrawnValue.setText(status != null ? status.getEnergy() : null);
            durationValue.setText(status != null ? status.getDuration() : null);
            chargeTimeValue.setText(status != null ? status.getStartTime() : null);
            subtitle.setText(status != null ? status.getSubtitle() : null);
            subtitle.setVisibility(subtitle.getText().length() > 0 ? View.VISIBLE : View.GONE);
            String home = status != null ? status.getHomeCharger() : null;
            bindRow(topDetail, home, home != null);
            bindRow(middleDetail, status != null ? status.getStateOfCharge() : null, false);
            bindRow(bottomDetail, status != null ? status.getCost() : null, home != null || status != null && status.getHasCostEstimate());
        }
        if ((dirty & 2L) != 0L) {
            energyDrawnLabel.setText(R.string.charged_energy);
            durationLabel.setText(R.string.charging_duration_label);
            chargeTimeLabel.setText(R.string.charging_started_label);
            topDetail.setHintText(title.getResources().getString(R.string.charging_sheet_home_charger));
            middleDetail.setHintText(title.getResources().getString(R.string.charging_sheet_state_of_charge));
            bottomDetail.setHintText(title.getResources().getString(R.string.charging_cost_estimation_title));
        }
        for (Y.n_2 contained : included()) {
            if (contained != null) {
                contained.executeBindingsInternal();
            }
        }
    }

    /** The bindings it includes (the options row and the three detail rows), which it sets up, runs and waits on with its own. */
    private Y.n_2[] included() {
        return new Y.n_2[] {options, topDetail, middleDetail, bottomDetail};
    }

    /** A detail row reads its value under its label, is hidden without one, and shows its arrow where a tap opens something. */
    private static void bindRow(ProfileDetailBinding row, String value, boolean opens) {
        row.setSubtitleText(value);
        row.setActiveFlag(value != null);
        row.setVisibleFlag(opens);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /** Its own values, or those of an included row (a detail row's click listener set on resume among them), wait. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        for (Y.n_2 contained : included()) {
            if (contained != null && contained.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
