/*
 * Routes each DefaultClusterRenderer hook through a short-named method. The library calls the
 * hook, the hook calls its short-named twin, and by default the twin calls the library's own
 * implementation through super. Overriding a short name therefore changes that step of clustering
 * or rendering without touching the hook itself.
 */
package d6;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;

/**
 * DefaultClusterRenderer under its short names: a = onClustersChanged, c = getColor,
 * f = onBeforeClusterItemRendered, g = onBeforeClusterRendered, h = onClusterItemRendered,
 * i = onClusterRendered, j = shouldRenderAsCluster.
 */
public class i_2<T extends ClusterItem> extends DefaultClusterRenderer<T> {
    public i_2(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    /**
     * Here super reaches DefaultClusterRenderer's method directly, not the override below, so a
     * and onClustersChanged never call each other in a loop. Every short-named twin relies on the
     * same rule.
     */
    public void a(Set<? extends Cluster<T>> clusters) {
        super.onClustersChanged(clusters);
    }

    protected int c(int clusterSize) {
        return super.getColor(clusterSize);
    }

    protected void f(T item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    protected void g(Cluster<T> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    protected void h(T clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    protected void i(Cluster<T> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    /**
     * Decides whether a cluster is drawn as one marker or as its items. While j is not overridden,
     * the library's own rule applies.
     */
    protected boolean j(Cluster<T> cluster) {
        return super.shouldRenderAsCluster(cluster);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        a(clusters);
    }

    @Override
    protected int getColor(int clusterSize) {
        return c(clusterSize);
    }

    @Override
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        // The item's title and snippet go on the marker before f, as the short-named library set them before its hook.
        super.onBeforeClusterItemRendered(item, markerOptions);
        // An override of f sees markerOptions already filled by the library step. f's default
        // calls that same library step again on the same options.
        f(item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        g(cluster, markerOptions);
    }

    @Override
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
        h(clusterItem, marker);
    }

    @Override
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
        i(cluster, marker);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return j(cluster);
    }
}
