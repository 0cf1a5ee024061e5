/*
 * Draws the map's station markers and cluster markers. A single item gets a status icon built from
 * its station data and the cached item state. A group of more than one item gets a count-labelled
 * icon sized by the cluster's radius credit. One inflated text layout is put into the icon
 * generator at construction and reused for every cluster icon, so its size, font and text are
 * rewritten on each render. After each cluster set update, the inherited handling runs first and
 * then the callback receives the same set.
 */
package app.map

import analytics.ItemCache
import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.databinding.FrameTextBinding
import app.ui.helpers.BrandResources
import app.ui.helpers.InputChecks.getMarkerIcon
import app.ui.helpers.InputChecks.getStationStatus
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import fi.melranex.R
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import java.util.Locale
import app.map.SingleStationClusterItem as StoreEmpty

class StationClusterRenderer(
    private val appContext: Context,
    private val resources: BrandResources,
    private val logicCharge: ChargeLogic,
    googleMap: k4.f_2,
    clusterManager: b6.d_2<StationClusterItem>,
    private val onClustersChanged: (clusters: Set<b6.a_2<StationClusterItem>>) -> Unit
) : d6.i_2<StationClusterItem>(appContext, googleMap, clusterManager) {

    private val iconGenerator = map.cluster.ClusterIconRenderer(appContext)

    private val clusterColor = E.b_2.a(appContext, R.color.online)

    /**
     * Shared by every cluster icon render, and each render overwrites its size and text before
     * drawing.
     */
    private val binding = FrameTextBinding.inflate(LayoutInflater.from(appContext))
    /**
     * Converts dp to pixels with round-half-up; at density 2.0, 14 * 2 + 0.5 = 28.5 becomes 28.
     */
    private val iconSize = (CLUSTER_ICON_DP * appContext.resources.displayMetrics.density + 0.5).toInt()

    init {
        // Use the cluster text layout as the icon generator's content view
        iconGenerator.labelView.setPadding(0, 0, 0, 0)
        val container = iconGenerator.container
        container.removeAllViews()
        container.addView(binding.root)
        iconGenerator.labelView = binding.root
        // The safe cast leaves the text view null if amu_text is missing or is not a TextView.
        iconGenerator.textView = container.findViewById<View>(R.id.amu_text) as? TextView
        iconGenerator.applyBackground(E.a_2.b(appContext, R.drawable.map_cluster_icon))
    }

    override fun a(clusters: MutableSet<out b6.a_2<StationClusterItem>>) {
        super.a(clusters)
        // Runs after the inherited handling, so the callback gets exactly the set that was passed
        // in.
        onClustersChanged.invoke(clusters)
    }

    override fun c(clusterSize: Int): Int {
        // Every cluster uses the same colour, whatever its size.
        return clusterColor
    }

    override fun f(item: StationClusterItem, markerOptions: MarkerOptions) {
        // When no icon can be built, the options keep their defaults; the returned number becomes
        // the vertical anchor.
        item.sourceStation.createStationIcon()?.let { (icon, rotation) ->
            markerOptions.icon(icon).anchor(0.5f, rotation.toFloat())
        }
    }

    override fun h(clusterItem: StationClusterItem, marker: m4.c_2) {
        clusterItem.sourceStation.createStationIcon()?.let { (icon, rotation) ->
            try {
                marker.setIcon(icon)
                marker.setAnchor(0.5f, rotation.toFloat())
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from setting the icon or anchor is only printed, not
                // rethrown.
                e.printStackTrace()
            }
        }
    }

    override fun g(cluster: b6.a_2<StationClusterItem>, markerOptions: MarkerOptions) {
        cluster.createClusterIcon()?.let { (icon, text) ->
            markerOptions.icon(icon).title(text).anchor(0.5f, 0.5f)
        }
    }

    override fun i(cluster: b6.a_2<StationClusterItem>, marker: m4.c_2) {
        // Only a marker that shows is redrawn
        val enabled = try {
            marker.isVisible
        } catch (e: RemoteException) {
            // The checked RemoteException is rethrown wrapped as an unchecked
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        if (!enabled)
            return

        try {
            cluster.createClusterIcon()?.let { (icon, text) ->
                marker.setIcon(icon)
                marker.title = text
                marker.setAnchor(0.5f, 0.5f)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun j(cluster: b6.a_2<StationClusterItem>): Boolean {
        // Render as a cluster once more than one item overlaps
        return cluster.size > 1
    }

    private fun b6.a_2<StationClusterItem>?.createClusterIcon() : Pair<m4.b_2, String>? {
        // A cluster that is not StoreEmpty gets no icon, so the marker keeps its default look.
        if (this !is StoreEmpty) {
            return null
        }

        // Examples: size 12 gives "12", 17 gives "15+", 20 to 29 give "20+", and 47 gives 47 - 7 =
        // "40+".
        val text = if (size <= 15) {
            size.toString()
        }
        else if (size < 20) {
            "15+"
        }
        else {
            val remainder: Int = size % 10
            String.format(Locale.ENGLISH, "%d+", size - remainder)
        }

        // Set cluster icon size according to the radius credit
        val iconSizeDouble: Double = ((this.station.sourceCluster?.radiusCredit ?: 1.0) + 0.0) * iconSize * 2

        // With radius credit 1.5 and iconSize 28, 1.5 * 28 * 2 = 84 px, truncated toward zero; a
        // missing cluster gives twice iconSize.
        val sizeInt: Int = iconSizeDouble.toInt()
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
            width = sizeInt
            height = sizeInt
        }

        // When use_fonts is false, the shared view keeps whatever typeface it already has.
        if (appContext.resources.getBoolean(R.bool.use_fonts)) {
            binding.icon.typeface = F.q_2.a(R.font.finnishing_solid, appContext)
        }
        binding.icon.text = text

        // Returns the rendered icon along with the label, which the callers set as the marker
        // title.
        return a4.a_2.r(iconGenerator.renderIcon(text)) to text
    }

    private fun StationResponse?.createStationIcon() : Pair<m4.b_2, Number>? {
        if (this == null) {
            return null
        }

        try {
            val stationId = this.stationId

            // May find nothing; the null result is passed on to getStationStatus as it is.
            val sourceStation = ItemCache.items.find { sourceStation -> sourceStation.id == stationId }

            return getMarkerIcon(resources, getStationStatus(sourceStation).code, this.provider, logicCharge.isChargingConnector(stationId), this.icon, active = false, this.isInBrandHierarchy)
        } catch (e: Error) {
            e.printStackTrace()
            return null
        }
    }

    companion object {
        private const val CLUSTER_ICON_DP: Int = 14
    }
}
