package fi.melranex.features.alravia

import android.graphics.Point
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.IdentityHashMap

/**
 * Test helper: a GoogleMap over a java.lang.reflect.Proxy delegate, since Play services can't run under Robolectric.
 * Its camera follows the updates the app makes; its [region] shows on a 1080 x 1920 screen; it keeps the markers
 * added (each remembers what is set on it) and the listeners set, so a test can stop the camera as the SDK does.
 */
internal class ProxyGoogleMap(var region: LatLngBounds) {
    private var camera = CameraPosition(region.center, 14f, 0f, 0f)
    private val listeners = mutableMapOf<String, Any?>()

    /** What is set on each marker added, by property (Position, Title, Snippet, Visible...). */
    val markers = mutableListOf<MutableMap<String, Any?>>()

    private val projection = proxy(IProjectionDelegate::class.java) { method, args ->
        when (method.name) {
            "getVisibleRegion" -> with(region) {
                VisibleRegion(southwest, LatLng(southwest.latitude, northeast.longitude), LatLng(northeast.latitude, southwest.longitude), northeast, this)
            }
            "toScreenLocation" -> with(args[0] as LatLng) {
                ObjectWrapper.wrap(Point(((longitude - region.southwest.longitude) / (region.northeast.longitude - region.southwest.longitude) * 1080).toInt(),
                    ((region.northeast.latitude - latitude) / (region.northeast.latitude - region.southwest.latitude) * 1920).toInt()))
            }
            else -> Unit
        }
    }

    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "getMaxZoomLevel" -> 21f
            "getMinZoomLevel" -> 3f
            "getProjection" -> projection
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                ObjectWrapper.unwrap<CameraPosition>(args[0] as IObjectWrapper).also { camera = it }
            "addMarker" -> with(args[0] as MarkerOptions) {
                val properties = mutableMapOf<String, Any?>("Position" to position, "Title" to title, "Snippet" to snippet, "Visible" to isVisible, "Id" to "m${markers.size}")
                markers += properties
                lateinit var delegate: Any
                delegate = proxy(method.returnType) { marker, values ->
                    when {
                        // Marker's equals and hashCode.
                        marker.name == "zzj" -> if (values.size == 1) values[0] === delegate else System.identityHashCode(delegate)
                        marker.name.startsWith("set") && values.size == 1 -> properties.put(marker.name.removePrefix("set"), values[0])
                        marker.name.startsWith("get") || marker.name.startsWith("is") ->
                            properties[marker.name.removePrefix("get").removePrefix("is")] ?: Unit
                        marker.name == "remove" -> markers.remove(properties)
                        else -> Unit
                    }
                }
                delegate.also { delegates[properties] = it }
            }
            else -> if (method.name.startsWith("setOn") && args.size == 1) listeners.put(method.name, args[0]) else Unit
        }
    })

    private val delegates = IdentityHashMap<MutableMap<String, Any?>, Any>()

    /** The camera stops: the idle listener the app set hears it, as from the SDK. */
    fun stopCamera() = (listeners.getValue("setOnCameraIdleListener") as zzn).onCameraIdle()

    /** She taps the marker whose snippet is [snippet]: the marker click listener the app set hears it, as from the SDK. */
    fun tapMarker(snippet: String) =
        (listeners.getValue("setOnMarkerClickListener") as zzar).zza(delegates.getValue(markers.first { it["Snippet"] == snippet }) as zzt)

    companion object {
        init {
            // The factories of camera updates and marker icons, which Play services would initialise.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
                when (method.name) {
                    "newCameraPosition" -> ObjectWrapper.wrap(args[0])
                    "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
                    "newLatLng" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, 14f, 0f, 0f))
                    else -> Unit
                }
            })
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze::class.java) { _, _ -> Unit })
        }

        /** A [type] whose calls [answer] takes; where it answers Unit, a value type gets its zero and an interface another such proxy. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                val values = args ?: emptyArray()
                when {
                    method.name == "equals" && values.size == 1 -> self === values[0]
                    method.name == "hashCode" && values.isEmpty() -> System.identityHashCode(self)
                    method.name == "toString" -> type.simpleName
                    else -> answer(method, values).let { if (it == Unit) zero(method) else it }
                }
            } as T

        private fun zero(method: Method): Any? = when (val type = method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Long.TYPE -> 0L
            else -> if (type.isInterface) proxy(type) { _, _ -> Unit } else null
        }
    }
}
