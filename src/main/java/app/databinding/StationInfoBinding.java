/*
 * Abstract base for station cards: it holds an included ImageLoaderBinding label, two linear
 * layouts, three texts and the current MinStationDisplayable, and leaves setStation to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.flow.transform.MinStationDisplayable;

public abstract class StationInfoBinding extends Y.n_2 {
    public final ImageLoaderBinding stationLabel;
    public final LinearLayout timesLayout;
    public final TextView durationText;
    public final TextView distanceText;
    public final TextView priceText;
    public final LinearLayout footerLayout;
    public MinStationDisplayable stationData;

    public StationInfoBinding(Object component, View container, ImageLoaderBinding mstationLabel,
        LinearLayout mtimesLayout, TextView mdurationText, TextView mdistanceText,
        TextView mpriceText, LinearLayout mfooterLayout) {
        // The 1 passed up matches the single local field id, 0, that StationDetailsBinding3
        // watches for the included label.
        super(1, container, component);
        stationLabel = mstationLabel;
        timesLayout = mtimesLayout;
        durationText = mdurationText;
        distanceText = mdistanceText;
        priceText = mpriceText;
        footerLayout = mfooterLayout;
    }

    public abstract void setStation(MinStationDisplayable station);
}
