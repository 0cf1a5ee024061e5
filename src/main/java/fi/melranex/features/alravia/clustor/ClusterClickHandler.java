/*
 * Turns a tap on a map cluster entry into a coroutine launched on the map helper, carrying the
 * station behind the tapped item; entries with no station are ignored.
 */
package fi.melranex.features.alravia.clustor;

import coroutines.CoroutineBuildersKt;

import mapcluster.ClusterEntry;

import app.map.StationClusterItem;

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse;

public final class ClusterClickHandler {
    public final PublicFragmentGoogleMapHelper mapHelper;

    public ClusterClickHandler(PublicFragmentGoogleMapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }

    public final void handleClusterClick(ClusterEntry clusterEntry) {
        // The cast throws ClassCastException for any entry that is not a StationClusterItem; a
        // null entry passes the cast and is then stopped by the check below.
        StationClusterItem clusterItem = (StationClusterItem) clusterEntry;
        if (clusterItem != null) {

            StationResponse station = clusterItem.station;
            if (station != null) {
                PublicFragmentGoogleMapHelper helper = mapHelper;
                CoroutineBuildersKt.launch(helper, null, new PublicFragmentGoogleMapHelper$setupClusterManager$1$1(helper, station, null), 3);
            }

        }
    }
}
