/*
 * Map helpers built around one synchronized initializer that loads a creator, keeps its map
 * delegate and sets the descriptor delegate once, then asks for the renderer type and sends the
 * wrapped context with the requested renderer. newLatLngZoom reads the stored delegate, so it
 * depends on a successful initialize having run first. The remaining top-level functions are
 * independent extensions: they copy parameter names and values through transforms, accumulate
 * values into a list, build navigation options, pick a strategy by number and sum parent
 * elevations into a drawable's offset.
 */
package maps

import app.cache2.AccessibilityHelper
import app.charger.model.Charger
import app.charger.model.Coordinates
import app.charger.model.Feature
import app.charger.model.Fleet
import app.charger.model.Location2
import app.charger.model.Meta
import app.charger.model.Price
import app.charger.model.SocketInfo
import app.logging.lazy.Coroutines
import app.maps.api.MapDelegate
import app.maps.compat.ElevationCompat
import app.maps.compat.ViewTagHolder
import app.maps.internal.ObjectWrapperImpl
import app.maps.parcel.ParcelHelper
import app.maps.proxy.RemoteMapProxy
import app.maps.render.DefaultStrategy
import app.maps.render.ElevationDrawable
import app.maps.render.LegacyStrategy
import app.maps.render.NoOpStrategy
import app.nav.base.NavDirections
import app.nav.base.NavOptionsBuilder
import app.nav2.NavWrapper
import app.ui.helpers.CameraUpdateWrapper
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.J_2
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import loader.CreatorLoader
import urlparams.ParameterValues
import urlparams.ParameterValuesBuilder
import urlparams.ParameterValuesImpl

object MapsSupport {
    var renderer = MapsInitializer.Renderer.LEGACY

    var initialized = false

    var mapDelegate: MapDelegate? = null

    /**
     * Synchronized on the object, so concurrent callers run one at a time. It returns 0 on success
     * or when already initialized, and the exception's errorCode when Play services are
     * unavailable.
     */
    @Synchronized
    fun initialize(context: Context?, renderer: MapsInitializer.Renderer?, callback: CardsRepository?): Int
    {
        AccessibilityHelper.checkNotNull(context, "Context is null")
        Log.d("g", "preferredRenderer: $renderer")
        // Later calls return 0 at once, without loading anything again and without using the new
        // renderer argument.
        if (initialized) {
            if (callback != null) {
                // Only the known renderer types are accepted.
                when (this.renderer) {
                    MapsInitializer.Renderer.LATEST -> {}

                    MapsInitializer.Renderer.LEGACY -> {}
                }
            }
            return 0
        }
        try {
            val creator = CreatorLoader.getCreator(
                context,
                renderer
            )
            try {
                val delegate = creator.mapDelegate()
                AccessibilityHelper.requireNotNull(delegate)
                mapDelegate = delegate
                val descriptorDelegate = creator.descriptorDelegate()
                // An existing descriptor delegate is kept; only the first one supplied is stored.
                if (AccessibilityHelper.delegate == null) {
                    AccessibilityHelper.checkNotNull(descriptorDelegate, "delegate must not be null")
                    AccessibilityHelper.delegate = descriptorDelegate
                }
                // This is set before the renderer exchange, so a RemoteException caught below
                // still leaves initialization marked done, while one from mapDelegate() leaves it
                // false.
                initialized = true

                // The requested renderer maps LEGACY to 1, LATEST to 2, and null to 0.
                val rendererType = when (renderer) {
                    MapsInitializer.Renderer.LEGACY -> 1
                    MapsInitializer.Renderer.LATEST -> 2
                    else -> 0
                }

                try {
                    val reply = creator.transact(creator.obtainParcel(), 9)
                    val type = reply.readInt()
                    reply.recycle()

                    // Only a reply of 2 switches the stored renderer to LATEST; any other reply
                    // keeps the current value, which starts as LEGACY.
                    if (type == 2) {
                        MapsSupport.renderer = MapsInitializer.Renderer.LATEST
                    }

                    // The reply parcel is recycled before this second transaction, which carries
                    // the wrapped context followed by the int mapped from the requested renderer.
                    val wrappedContext = ObjectWrapperImpl(context)
                    val parcel = creator.obtainParcel()
                    ParcelHelper.writeBinderObject(parcel, wrappedContext)
                    parcel.writeInt(rendererType)
                    creator.send(parcel, 10)

                } catch (e: RemoteException) {
                    Log.e("g", "Failed to retrieve renderer type or log initialization.", e)
                }

                // The logged value is the stored renderer, which can differ from the one
                // requested.
                Log.d("g", "loadedRenderer: " + this.renderer)

                if (callback != null) {
                    // Only the known renderer types are accepted.
                    when (MapsSupport.renderer) {
                        MapsInitializer.Renderer.LATEST -> {}

                        MapsInitializer.Renderer.LEGACY -> {}
                    }
                }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return 0
        } catch (e: GooglePlayServicesNotAvailableException) {
            return e.errorCode
        }
    }
}

    /**
     * The delegate is the one stored by MapsSupport.initialize; before that it is null, and the !!
     * below throws NullPointerException if checkNotNull lets a null through.
     */
    fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdateWrapper {
        AccessibilityHelper.checkNotNull(latLng, "latLng must not be null")
        try {
            val factory: RemoteMapProxy? = MapsSupport.mapDelegate
            AccessibilityHelper.checkNotNull(factory, "CameraUpdateFactory is not initialized")
            val parcel = factory!!.obtainParcel()
            ParcelHelper.writeParcelable(parcel, latLng)
            parcel.writeFloat(zoom)
            // The parcel holds the LatLng and then the zoom; the reply's strong binder is wrapped
            // before the reply is recycled.
            val reply = factory.transact(parcel, 9)
            val wrappedObject = ObjectWrapperImpl.fromBinder(reply.readStrongBinder())
            reply.recycle()
            return CameraUpdateWrapper(wrappedObject)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }




fun View.findLifecycleOwner(): androidx.lifecycle.s_2 {
    val lifecycleOwner = androidx.lifecycle.j_2.f(this)
    // Throws NullPointerException when the lookup returns null.
    val safeLifecycleOwner = lifecycleOwner!!
    return com.bumptech.glide.c_2.n(safeLifecycleOwner)
}


fun ParameterValuesBuilder.appendEncoded(values: ParameterValues) {
    for (key in values.names()) {
        // A name with no value list is still appended, with an empty list of items.
        val items = values.valuesOf(key) ?: emptyList()
        // Keys pass false as the flag and values pass true; appendAll then takes the items first
        // and the key second.
        val encodedKey = io.ktor.http.a_2.f(key, false)
        val encodedItems = items.map { item ->
            io.ktor.http.a_2.f(item, true)
        }
        this.appendAll(encodedItems, encodedKey)
    }
}

/**
 * Copies every name of the builder into a new container, sending keys with flag false and trailing
 * argument 15 and values with true and 11, then wraps the result.
 */
fun encodeParameters(parameters: ParameterValuesBuilder): ParameterValues {
    val map = Coroutines.newValuesBuilder().apply {
        parameters.names().forEach { key ->
            val items = parameters.valuesOf(key) ?: emptyList()
            val encodedKey = io.ktor.http.a_2.e(key, 0, 0, false, 15)
            val encodedItems = items.map {
                io.ktor.http.a_2.e(it, 0, 0, true, 11)
            }
            d(encodedItems, encodedKey)
        }
    }.b
    return ParameterValuesImpl(map)
}

/**
 * The cast throws ClassCastException for any receiver of another implementation.
 */
fun io.ktor.utils.io.f_2.flushChannel() {
    (this as io.ktor.utils.io.a_2).j(null)
}



object CollectionHelper {

    // Only an empty list is expected here.
    fun checkNoElements(collection: List<*>) {
        val iterator = collection.iterator()
        // An empty list returns normally. For a non-empty one, the first element goes to J_2.y and
        // then a NullPointerException is thrown.
        if (iterator.hasNext()) {
            J_2.y(iterator.next())
            throw NullPointerException()
        }
    }
}



@Suppress("UNCHECKED_CAST")
fun Any?.appendValue(value: Any?): Any? {
    return when (this) {
        null -> value
        is ArrayList<*> -> {
            (this as ArrayList<Any?>).add(value)
            this
        }

        else -> ArrayList<Any?>(4).apply {
            add(this@appendValue)
            add(value)
        }
    }
}


/**
 * Runs init on a fresh NavOptionsBuilder, builds it, and pairs the options with these directions,
 * passing null as the third argument.
 */
fun NavDirections.buildWithInit(init: NavOptionsBuilder.() -> Unit): NavWrapper {
    return NavWrapper(this, NavOptionsBuilder().apply(init).build(), null)
}

/**
 * Only 1 selects LegacyStrategy; 0 and every other value, for example 5, fall back to
 * NoOpStrategy.
 */
fun createStrategy(postType: Int): Coroutines {
    return when (postType) {
        0 -> NoOpStrategy()
        1 -> LegacyStrategy()
        else -> NoOpStrategy()
    }
}

fun createDefaultStrategy() = DefaultStrategy(0)

fun View.updateElevation(elevation: Float) {
    val background = this.background
    // Backgrounds of any other type are left untouched.
    if (background is ElevationDrawable) {
        background.setElevation(elevation)
    }
}

fun View.refreshElevation() {
    val background = this.background
    if (background is ElevationDrawable) {
        updateOffset(background)
    }
}

// Sums the elevation of all parent views into the drawable's offset.
fun View.updateOffset(drawable: ElevationDrawable) {
    var newOffset = 0.0f
    val elevationConfig = drawable.config.elevationSettings
    // With settings missing or disabled, the stored offset stays as it was.
    if (elevationConfig != null && elevationConfig.enabled) {
        var parent: ViewParent? = this.parent
        // The view itself is not counted, and the walk stops at the first parent that is not a
        // View. For example, parents with elevations 2 and 4 give an offset of 6.
        while (parent is View) {
            val view = parent
            val tags = ViewTagHolder.viewMap
            newOffset += ElevationCompat.getElevation(view)
            parent = parent.parent
        }
        val config = drawable.config
        val currentOffset = config.offset
        // invalidateElevation runs only when the new sum differs from the stored offset.
        if (currentOffset != newOffset) {
            config.offset = newOffset
            drawable.invalidateElevation()
        }
    }
}

/**
 * Passes the whole array with its full length; any receiver of another implementation makes the
 * cast throw ClassCastException.
 */
suspend fun io.ktor.utils.io.f_2.writeBytes(bytes: ByteArray) {
    (this as io.ktor.utils.io.a_2).T(bytes, bytes.size)
}
