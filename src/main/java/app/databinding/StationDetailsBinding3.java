/*
 * Binds a MinStationDisplayable to a station details card made of an included label binding, a
 * times list and three text views. setStation sets bit 2, and s sets bit 1 when the included label
 * reports a change. g takes the bits and, only for bit 2 or 4, copies the station's values into
 * the label's setters, the list and the texts. The included label is run, marked and given the
 * lifecycle owner together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import app.flow.transform.MinStationDisplayable;
import fi.melranex.R;
import fi.melranex.refactor.ui.widget.common.CommonImageView;

import java.util.List;

public final class StationDetailsBinding3 extends StationInfoBinding {
    public static final a1.t_2 includedIds = new a1.t_2(8);
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        final String[] variables = { "station_list_label" };
        // Registers one include at slot 5 under 0, the slot read as the root ConstraintLayout;
        // viewIds then give times_layout slot 6 and price slot 7.
        includedIds.N(0, new int[] {5}, new int[] {R.layout.station_list_label}, variables);
        viewIds.put(R.id.times_layout, 6);
        viewIds.put(R.id.price, 7);
    }

    public StationDetailsBinding3(final View container) {
        this(container, Y.n_2.q(container, 8, StationDetailsBinding3.includedIds, StationDetailsBinding3.viewIds));
    }

    private StationDetailsBinding3(final View container, final Object[] bindings) {
        // Slots reach the fields as: stationLabel 5, timesLayout 4, durationText 3, distanceText
        // 2, priceText 1 and footerLayout 6 (the times_layout id); slot 7, the price id, is cast
        // to a CommonImageView local.
        super(null, container, (ImageLoaderBinding)bindings[5], (LinearLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], (LinearLayout)bindings[6]);
        final CommonImageView commonImageView = (CommonImageView) bindings[7];
        final Y.n_2 stationLabel = this.stationLabel;
        if (stationLabel != null) {
            setContainedBinding(stationLabel);
        }
        this.timesLayout.setTag(null);
        this.durationText.setTag(null);
        this.distanceText.setTag(null);
        this.priceText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        z(container);
        o();
    }

    @Override
    public final void g() {
        // Dirty bits: 1 = station label, 2 = station, 4 = full rebind
        final long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MinStationDisplayable station = this.stationData;
        // 0x6 is bits 2 and 4; a change reported only by the included label (flags equal to 1)
        // gives 0 here, so no values are read or applied, but stationLabel.h below still runs.
        final long changedFlags = n & 0x6L;
        String labelText;
        String stationName;
        Drawable labelIcon;
        String stationAddress;
        boolean labelLoading;
        String distance;
        List evses;
        Drawable labelBackgroundColor;
        int tintColor;
        if (changedFlags != 0L) {
            Integer labelTextColor;
            if (station != null) {
                labelText = station.getLabelText();
                stationName = station.getStationName();
                labelIcon = station.getLabelIcon();
                stationAddress = station.getStationAddress();
                labelLoading = station.getLabelVisible();
                distance = station.getDistance();
                labelTextColor = station.getLabelTextColor();
                evses = station.getEvses();
                labelBackgroundColor = station.getLabelBackgroundColor();
            }
            else {
                stationName = null;
                labelBackgroundColor = null;
                labelIcon = null;
                stationAddress = null;
                distance = null;
                labelTextColor = null;
                evses = null;
                labelLoading = false;
                labelText = null;
            }
            // Also runs for a null station, with labelTextColor null.
            tintColor = Y.n_2.v(labelTextColor);
        }
        else {
            stationName = null;
            labelBackgroundColor = null;
            labelIcon = null;
            stationAddress = null;
            distance = null;
            evses = null;
            labelLoading = false;
            tintColor = 0;
            labelText = null;
        }
        if (changedFlags != 0L) {
            // The label's placeholder gets the background drawable and its url gets the label
            // text, as the station supplies them.
            this.stationLabel.setPlaceholder(labelBackgroundColor);
            this.stationLabel.setImageDrawable(labelIcon);
            this.stationLabel.setUrl(labelText);
            this.stationLabel.setTintColor(tintColor);
            this.stationLabel.setLoading(labelLoading);
            ViewExtensions.bindListItems(this.timesLayout, evses, 2131558637, null);
            // Texts are mapped by position, not by name: durationText shows the address,
            // distanceText the distance and priceText the station name.
            Vb.J_2.r(this.durationText, stationAddress);
            Vb.J_2.r(this.distanceText, distance);
            Vb.J_2.r(this.priceText, stationName);
        }
        // Called on every g, whatever bits were set.
        this.stationLabel.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stationLabel.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 4 forces the full copy in g, and the included label gets its own full pass.
            this.dirtyFlags = 4L;
        }
        this.stationLabel.o();
        u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        // Only local field 0, the included label, is watched; fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ImageLoaderBinding binding = (ImageLoaderBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean B(final int variableId, final Object value) {
        // 77 is the only variable id accepted, matching the id setStation passes to e.
        if (77 == variableId) {
            this.setStation((MinStationDisplayable)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setStation(final MinStationDisplayable stationData) {
        // Stored before bit 2 is set, so a g that sees the bit reads this station.
        this.stationData = stationData;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        e(77);
        u();
    }

    @Override
    public final void y(final androidx.lifecycle.y_2 owner) {
        super.y(owner);
        this.stationLabel.y(owner);
    }
}
