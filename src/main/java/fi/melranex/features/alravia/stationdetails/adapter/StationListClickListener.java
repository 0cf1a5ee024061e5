/*
 * Handles taps on rows of the station list, with one listener class serving two behaviours chosen
 * by kind. Both look up the tapped row in the adapter's stations list, whose entries are pairs of
 * a station response and its displayable form. Kind 0 reads the coordinates of the displayable and
 * launches a coroutine on the adapter's navigator scope; every other kind hands the station
 * response to the adapter's onStationClick callback.
 */
package fi.melranex.features.alravia.stationdetails.adapter;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StationListAdapter;
import stationlist.StationViewHolder;

import app.flow.transform.MinStationDisplayable;

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class StationListClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the coordinate path, any other value for the station
     * callback.
     */
    public final int kind;

    public final RecyclerView.ViewHolder holder;

    public final StationListAdapter adapter;

    public StationListClickListener(StationViewHolder viewHolder, StationListAdapter stationListAdapter, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.adapter = stationListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object entry = null;
        RecyclerView.ViewHolder viewHolder = this.holder;
        StationListAdapter adapterObj = this.adapter;
        switch (kind) {
            case 0:
                // RecyclerView reports -1 (NO_POSITION) while the holder is not bound to a
                // position, such as during a layout change, so the tap is dropped then.
                if (viewHolder.getAdapterPosition() != -1) {
                    List list = adapterObj.stations;
                    Object pairEntry;
                    if (list != null) {
                        pairEntry = kotlin.collections.d_2.u0(viewHolder.getAdapterPosition(), list);
                    } else {
                        pairEntry = null;
                    }
                    if (pairEntry != null) {
                        MinStationDisplayable minStationDisplayable = (MinStationDisplayable) ((Pair) pairEntry).getSecond();
                        Double latitude = minStationDisplayable.latitude;
                        // Both coordinates must be present; a station missing either one does
                        // nothing rather than launching with a partial location.
                        if (latitude != null) {
                            double latitudeValue = latitude;
                            Double longitude = minStationDisplayable.longitude;
                            if (longitude != null) {
                                double longitudeValue = longitude;
                                MinStationListAdapter$onCreateViewHolder$2$1 block = new MinStationListAdapter$onCreateViewHolder$2$1(adapterObj,
                                        latitudeValue, longitudeValue, null);
                                CoroutineBuildersKt.launch(adapterObj.navigator, null, block, 3);
                            }
                        }
                    }
                }
                return;
            default:
                if (viewHolder.getAdapterPosition() != -1) {
                    List list2 = adapterObj.stations;
                    if (list2 != null) {
                        entry = kotlin.collections.d_2.u0(viewHolder.getAdapterPosition(), list2);
                    }
                    // A null lookup, from a missing list or a position with no entry, ends the tap
                    // silently.
                    if (entry != null) {
                        StationResponse stationResponse = (StationResponse) ((Pair) entry).getFirst();
                        Function1 onStationClick = adapterObj.onStationClick;
                        // With no callback registered the tap is ignored.
                        if (onStationClick != null) {
                            onStationClick.invoke(stationResponse);
                        }
                    }
                }
                return;
        }
    }
}
