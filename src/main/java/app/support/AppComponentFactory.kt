/*
 * Groups unrelated operations behind one class whose mutable integer kind picks what get, o and
 * resolveMode do. It parses a settings JSON object into a p5.a_2 and rebuilds a registrar's
 * components so that each named one is wrapped in a J5.d_2. It also computes tab indicator
 * rectangles, which applyIndicatorBounds combines through s4.a_2.c. The companion functions need
 * no instance.
 */
package app.support

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.sessions.SessionGenerator
import com.google.gson.internal.LinkedTreeMap
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

/** Shared implementation whose behaviour in several methods is chosen by [kind]. */
class AppComponentFactory(
    @JvmField var kind: Int
    ) : p5.c_2,
    c5.f_2<Any>,
    Q5.h_2<Any?>,
    a6.b_2<Any?>,
    M6.v_2<Any>,
    O6.a_2<Any>,
    T6.b_2<Any> {

    /**
     * The no-argument form uses kind 8, which no when branch names, so get returns an id.d_2, o
     * returns a LinkedTreeMap and resolveMode takes its final branch.
     */
    constructor() : this(8)

    /**
     * Absent top-level keys fall back to 3600 seconds cache duration, rate 10.0, backoff base 1.2
     * and step 60; only the features object is required, and without it getJSONObject throws
     * JSONException.
     */
    @Throws(JSONException::class)
    override fun b(factory: AppComponentFactory, json: JSONObject): p5.a_2 {

        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRate =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =
            json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionSettings = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            val maxCustomExceptionEvents =
                sessionJson.optInt("max_custom_exception_events", 8)
            O.y_2(
                maxCustomExceptionEvents,
                4,
                1
            )
        } else {
            // Reading an empty object makes max_custom_exception_events fall back to 8, the same
            // as when the key is missing inside session.
            val sessionJson = JSONObject()
            val maxCustomExceptionEvents =
                sessionJson.optInt("max_custom_exception_events", 8)
            O.y_2(
                maxCustomExceptionEvents,
                4,
                1
            )
        }

        val featuresJson = json.getJSONObject("features")
        val collectReports =
            featuresJson.optBoolean("collect_reports", true)
        val collectAnrs =
            featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds =
            featuresJson.optBoolean("collect_build_ids", false)
        val featureFlags = x1.k_2(
            collectReports, collectAnrs, collectBuildIds
        )

        // An expires_at key, when present, is used as is; otherwise the expiry is derived from the
        // cache duration.
        return p5.a_2(
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                // The multiplication is done as Long, so large durations do not overflow Int; the
                // default 3600 puts expiry 3,600,000 ms after the current time.
                cacheDuration * 1000L + System.currentTimeMillis()
            },
            sessionSettings,
            featureFlags,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    override fun d(phoneMetadata: PhoneMetadata): Any? {
        return phoneMetadata.W
    }

    override fun apply(
        value: Any?
    ): Any? {
        return value
    }

    /**
     * Returns a new list with the same length and order as registrar.components. A named component
     * is rebuilt from its copied fields plus a J5.d_2 holding the name, the value 1 and the
     * original component.
     */
    override fun a(
        registrar: ComponentRegistrar
    ): MutableList<c5.b_2<*>> {
        val originalComponents = registrar.components
        val wrappedComponents = mutableListOf<c5.b_2<*>>()

        for (component in originalComponents) {
            val c = component
            val componentName = c.a
            // Named components get their factory wrapped; unnamed ones are kept as they are.
            val wrappedFactory: J5.d_2? = componentName?.let { name ->
                J5.d_2(
                    name,
                    1,
                    c
                )
            }

            val wrappedComponent = wrappedFactory?.let {
                val type = c.e
                val publishedEvents = c.g
                val interfaces = c.b
                val dependencies = c.c
                val instantiation = c.d
                c5.b_2(
                    componentName,
                    interfaces,
                    dependencies,
                    instantiation,
                    type,
                    it,
                    publishedEvents
                )
            } ?: c

            wrappedComponents.add(wrappedComponent)
        }

        return wrappedComponents
    }

    companion object {
        /**
         * Looks up SessionGenerator on the object from Z4.g_2.c() and casts the result; a result
         * of another type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun sessionGenerator(): SessionGenerator {
            val app = Z4.g_2.c()
            val service: Any = app.b(SessionGenerator::class.java)
            return service as SessionGenerator
        }

        /**
         * A null tabView gives an empty RectF; otherwise tabLayout must be non-null, since it is
         * dereferenced with !!.
         */
        @JvmStatic
        fun tabIndicatorBounds(
            tabLayout: TabLayout?, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            }
            // The view's full bounds are used when tabLayout.R is true or the view is not a
            // Q4.j_2; only Q4.j_2 views get a content-sized rectangle.
            return if (tabLayout!!.R || tabView !is Q4.j_2) {
                RectF(
                    tabView.left.toFloat(),
                    tabView.top.toFloat(),
                    tabView.right.toFloat(),
                    tabView.bottom.toFloat()
                )
            } else {
                val contentWidth = tabView.contentWidth
                val contentHeight = tabView.contentHeight
                // Content narrower than the value from Z4.b_2.g(24, context) is widened to it; the
                // height is never widened.
                val minRequiredWidth = Z4.b_2.g(24, tabView.context).toInt()
                var width = contentWidth
                if (width < minRequiredWidth) {
                    width = minRequiredWidth
                }

                // Integer division centres the rectangle, so odd sizes round down: left 100, right
                // 300, top 0, bottom 48, width 80 and content height 20 give 160, 14, 240, 34.
                val horizontalCenter = (tabView.left + tabView.right) / 2
                val verticalCenter = (tabView.top + tabView.bottom) / 2
                val halfWidth = width / 2
                val top = verticalCenter - contentHeight / 2
                val bottom = verticalCenter + (contentHeight / 2)
                RectF((horizontalCenter - halfWidth).toFloat(),
                    top.toFloat(),
                    (horizontalCenter + halfWidth).toFloat(),
                    bottom.toFloat())
            }
        }
    }

    /**
     * Only the horizontal edges change, each from s4.a_2.c applied to the start edge, fraction and
     * end edge; top and bottom stay as they are, and a null tab contributes edges of 0.
     */
    fun applyIndicatorBounds(
        tabLayout: TabLayout?, startTab: View?, endTab: View?,
        fraction: Float,
        indicator: Drawable) {
        val startBounds = tabIndicatorBounds(tabLayout, startTab)
        val endBounds = tabIndicatorBounds(tabLayout, endTab)
        indicator.setBounds(
            s4.a_2.c(
                startBounds.left.toInt(),
                fraction,
                endBounds.left.toInt()
            ),
            indicator.bounds.top,
            s4.a_2.c(
                startBounds.right.toInt(),
                fraction,
                endBounds.right.toInt()
            ),
            indicator.bounds.bottom
        )
    }

    /**
     * Each call builds a new object; for kind 0 the gd.b_2 gets an empty ArrayList in field a
     * before it is returned, and kind 2 gives a Handler on the main thread's Looper.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val h = gd.b_2<Any?>()
                h.a = ArrayList()
                return h
            }
            1 -> return hd.a_2()
            2 -> return Handler(Looper.getMainLooper())
            else -> return id.d_2<Any>()
        }
    }

    /**
     * Returns a new empty collection per call: kinds 19 to 22 give TreeSet, ArrayDeque,
     * ConcurrentSkipListMap and TreeMap, and every other kind gives LinkedTreeMap.
     */
    override fun o(): Any {
        when (kind) {
            19 -> return TreeSet<Any?>()
            20 -> return ArrayDeque<Any?>()
            21 -> return ConcurrentSkipListMap<Any?, Any?>()
            22 -> return TreeMap<Any?, Any?>()
            else -> return LinkedTreeMap<Any?, Any?>()
        }
    }

    fun resolveMode(
        context: Context?,
        query: String?,
        handler: c4.a_2
    ): c4.b_2 {
        when (kind) {
            // Kind 0 calls f only when h with true returns 0; c becomes 1 when h is nonzero, -1
            // when f is nonzero, and otherwise keeps its initial value.
            0 -> {
                val vm = c4.b_2()
                vm.b = handler.h(context, query, true)
                if (vm.b != 0) {
                    vm.c = 1
                } else {
                    vm.a = handler.f(context, query)
                    if (vm.a != 0) {
                        vm.c = -1
                    }
                }
                return vm
            }
            // Kind 1 never calls f, so a keeps its initial value.
            1 -> {
                val vm = c4.b_2()
                vm.b = handler.h(context, query, false)
                val comp = if (vm.b != 0) 1 else 0
                vm.c = comp
                return vm
            }
            // h is called with false when f returned nonzero and with true otherwise; c is 0 only
            // when both are 0, and ties go to -1: a 5 and b 5 give -1, while a 3 and b 5 give 1.
            2 -> {
                val vm = c4.b_2()
                vm.a = handler.f(context, query)
                vm.b = if (vm.a != 0)
                    handler.h(context, query, false)
                else
                    handler.h(context, query, true)

                val a = vm.a
                val b = vm.b
                vm.c = if (a == 0 && b == 0) 0 else if (a < b) 1 else -1
                return vm
            }
            else -> {
                // Same as kind 2 except that ties go to 1: a 5 and b 5 give 1, while a 5 and b 3
                // give -1.
                val vm = c4.b_2()
                vm.a = handler.f(context, query)
                vm.b = if (vm.a != 0)
                    handler.h(context, query, false)
                else
                    handler.h(context, query, true)

                val a = vm.a
                val b = vm.b
                vm.c = if (a == 0 && b == 0) 0 else if (b >= a) 1 else -1
                return vm
            }
        }
    }
}
