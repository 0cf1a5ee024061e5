/*
 * Extension helpers for station screens: view styling, constraint anchoring, sliding visibility
 * changes and app bar offsets, plus conversions of API responses. The pricing part builds the rows
 * for a charge. buildPriceItems maps V2G pricing details through createPriceItem. It then adds a
 * default hour row and a kWh or awaiting-CDR row when none exists, using supportsKwhPricing and
 * formatEnergyPrice to choose that row. Finally it sorts the list with ItemOrderComparator.
 * Amounts are formatted through the passed PriceFormatter and the InputChecks helpers imported as
 * ValueFormatter.
 */
package app.ui.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui2.ViewTransitionListener
import charging2.GetLatestChargeResponse
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import ralnonor.UserDataResponse
import logging.ErrorLogger
import pricing.FlatPriceItem
import pricing.HourPriceItem
import pricing.KwhPriceItem
import pricing.PriceItem
import app.flow.core.FlowUtils
import app.ui.helpers.InputChecks as ValueFormatter
import fi.melranex.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sets the background color of a View from a string value.
 * If the string is empty or invalid, no color is applied.
 */
fun View.setBackgroundColorFromString(color: String?, cornerRadiusDp: Float? = null) {
    // A null or empty string leaves the current background untouched.
    if (color.isNullOrEmpty()) return

    // Color.parseColor throws for unknown names or malformed hex; the error is logged and the
    // function returns, so an input such as "#GG0000" also leaves the background unchanged.
    val parsedColor = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        ErrorLogger.logError("backgroundColorFromString: ", e)
        return
    }
    val drawable = GradientDrawable()
    drawable.setColor(parsedColor)

    // The corner radius is set only when a value is passed; without one the drawable keeps square
    // corners.
    cornerRadiusDp?.let { radiusDp ->
        drawable.cornerRadius = d_2.k(radiusDp, context)
    }

    // Replaces the whole background with the new drawable, so any previous background is dropped.
    background = drawable
}

fun View.setConstraintAnchor(
    @IdRes anchorId: Int?,
    startSide: Int,
    endSide: Int
) {
    if (anchorId == null) return
    // Checking the layout params type confirms the parent is a ConstraintLayout before the cast
    // below; otherwise a warning is logged and nothing changes.
    if (layoutParams !is ConstraintLayout.LayoutParams) {
        DebugLog.logWarning("view $this parent is not ConstraintLayout")
        return
    }
    val layout = parent as ConstraintLayout

    // Cloning copies the parent's current constraints, so only the single connection below changes
    // and the rest of the layout is kept.
    val cs = ConstraintSet().apply { clone(layout) }
    // Ties this view's startSide to the anchor's endSide; for example ConstraintSet.TOP to
    // ConstraintSet.BOTTOM places this view under the anchor. The view needs its own id for the
    // connection to apply to it.
    cs.connect(
        this.id,
        startSide,
        anchorId,
        endSide,
    )

    cs.applyTo(layout)
    layout.setConstraintSet(null)
    layout.requestLayout()
}

fun View.setVisibilityWithTransition(
    isVisible: Boolean, 
    direction: Int = Gravity.TOP,
    transitionListener: ViewTransitionListener? = null
) {
    // The slide targets only this view, so other changes in the same parent are not animated by
    // it.
    val transition: Transition = Slide(direction).apply {
        addTarget(this@setVisibilityWithTransition)
        transitionListener?.let { addListener(it) }
        // When hiding, a second listener sets INVISIBLE again once the slide ends; INVISIBLE keeps
        // the view's space in the layout, unlike GONE.
        if (!isVisible) {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    this@setVisibilityWithTransition.visibility = View.INVISIBLE
                }
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }
    }
    // Throws if the view has no parent or the parent is not a ViewGroup.
    val group = this.parent as ViewGroup
    // The transition must begin before the visibility changes so that TransitionManager captures
    // the start state and animates the difference.
    TransitionManager.beginDelayedTransition(group, transition)
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun AppBarLayout.setAppBarOffset(offset: Int) {
    // Returns silently unless the app bar sits in a CoordinatorLayout with an
    // AppBarLayout.Behavior; in that case the offset is applied directly and a layout pass is
    // requested to show it.
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior ?: return
    behavior.setTopAndBottomOffset(offset)
    requestLayout()
}

fun TextView.setTextColorFromRes(@ColorRes colorRes: Int) {
    val color = ResourcesCompat.getColor(resources, colorRes, null) // null = no theme needed here
    setTextColor(color)
}

// Private: the fragments' `by observeViewLifecycle()` properties take the delegate form in
// ViewLifecycleValue.kt, which this same-named form would otherwise shadow.
private fun Fragment.observeViewLifecycle(): StoreUpdate<LifecycleOwner> {
    val lifecycleState = StoreUpdate<LifecycleOwner>()
    // Observed with the fragment as owner, so the value follows each new view lifecycle owner
    // across view recreation; the LiveData emits null once the view is destroyed.
    viewLifecycleOwnerLiveData.observe(this, Observer { viewLifecycleOwner ->
        lifecycleState.value = viewLifecycleOwner
    })
    return lifecycleState
}

fun Context.hasPermissions(vararg permissions: String): Boolean {
    // all returns true when no permissions are passed; otherwise every listed permission must be
    // granted.
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

fun StationResponse.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

fun UserDataResponse.toPhoneWithPlus(): String? {
    // An empty mobile is treated like null, so the result is null rather than a bare "+"; "123"
    // becomes "+123".
    val phoneNumber = mobile?.takeIf { it.isNotEmpty() }
    return phoneNumber?.let{ phoneNumber ->
        "+$phoneNumber"
    }
}

fun supportsKwhPricing(latestCharge: GetLatestChargeResponse): Boolean {
    val provider = latestCharge.provider
    // Returns false only for Hubject or OCPI charges that have no CDR timestamp yet; every other
    // provider, including a null one, counts as supporting kWh pricing.
    return !((provider == "Hubject" || provider == "OCPI") && latestCharge.cdrReceivedAt == null)
}

fun Context.createPriceItem(
    type: String,
    subtitle: String? = null,
    price: Double? = null,
    cost: Double? = null,
    freeMinutes: Int? = null,
    currency: String? = null,
    currencyConverter: PriceFormatter
): PriceItem {
    // Hour prices use their own unit denotation; all other types share the generic one.
    val suffix = when (type) {
        "hourPrice" -> getString(R.string.price_denotation_hours)
        else -> getString(R.string.price_denotation)
    }

    val shouldBeEmpty = type == "discharged"

    // The cost is blank for "discharged" rows and for a missing or zero cost, so such rows show no
    // amount.
    val formattedCost = if (shouldBeEmpty || cost == null || cost == 0.0) ""
                    else currencyConverter.formatPrice(cost, currency)

    // Initial price rows return early as a flat item with a fixed subtitle and no title, unit or
    // type set.
    if (type == "initialPrice") {
        return FlatPriceItem().apply {
            this.subtitle = getString(R.string.minute_pricing_not_applied)
            this.price = formattedCost
        }
    }

    // Only hourPrice and kwhPrice get dedicated classes. Every other type, including
    // "awaiting_cdr_title", becomes a flat item, which determines how the is-checks in
    // buildPriceItems treat it.
    val item = when (type){
        "hourPrice" -> HourPriceItem()
        "kwhPrice" -> KwhPriceItem()
        else -> FlatPriceItem()
    }

    item.type = type
    // Unknown types use the raw type string as their title.
    item.title = when (type){
        "initialPrice" -> null
        "netCharged" -> getString(R.string.net_charge)
        "discharged" -> getString(R.string.charged_energy)
        "hourPrice" -> getString(R.string.services_costs)
        "kwhPrice" -> getString(R.string.energy_costs)
        "awaiting_cdr_title" -> getString(R.string.awaiting_cdr_item)
        else -> type
    }

    item.price = formattedCost

    // A unit is shown only for a non-zero price. For example, hourPrice with price 2.0 gives two
    // spaces, a bullet, the formatted price, a slash and the hour suffix.
    item.unit = when {
        shouldBeEmpty -> null
        type == "initialPrice" -> null
        price == null -> null
        price == 0.0 -> null
        else -> {
            val priceString = currencyConverter.formatPrice(price, currency)
            "  • $priceString/$suffix"
        }
    }
    item.subtitle = subtitle
    // Free-minute labels are attached only to hour rows; freeMinutes is ignored for all other
    // types.
    item.minutes = when (type){
        "hourPrice" -> ValueFormatter.formatMinutesLabel(this, freeMinutes)
        else -> null
    }

    return item
}

/**
 * Compares exactly with 0.0, so any non-zero cent amount counts, including a negative one.
 */
fun GetLatestChargeResponse.hasNonZeroValue(): Boolean = priceCents != 0.0

fun GetLatestChargeResponse.formatEnergyPrice(currentlyCharged: Double?): String? {
    return ValueFormatter.formatKwhValue(
        when {
            // For V2G stations the passed amount is used, falling back to charged when it is null;
            // other stations always use wattHour.
            station?.isV2G == true -> currentlyCharged ?: charged
            else -> wattHour
        }
    )
}

fun buildPriceItems(
    latestCharge: GetLatestChargeResponse,
    appContext: Context,
    currencyConverter: PriceFormatter
): ArrayList<PriceItem> {
    val priceItems = arrayListOf<PriceItem>()
    // Missing billing minutes are shown as zero minutes below.
    val minutesCharged = latestCharge.billingMinutes

    val isV2G = latestCharge.station?.isV2G == true

    // Only V2G charges build rows from pricingDetails; a null list yields no rows, and a null
    // detail name yields a flat row titled with an empty string.
    if (isV2G) {
        val charged = latestCharge.pricingDetails.orEmpty().map { detail ->
            val subtitle = when (detail.name) {
                "initialPrice" -> null
                "hourPrice" -> ValueFormatter.formatDuration(minutesCharged ?: 0, TimeUnit.MINUTES)
                "netCharged", "discharged" -> ValueFormatter.formatKilowatts(detail.power ?: 0.0)
                "kwhPrice" -> latestCharge.formatEnergyPrice(detail.power)
                else -> null
            }
            appContext.createPriceItem(
                type = detail.name.orEmpty(),
                subtitle = subtitle,
                price = detail.priceCents,
                cost = detail.costCents,
                freeMinutes = latestCharge.freeMinutes,
                currency = detail.currency,
                currencyConverter = currencyConverter
            )
        }
        priceItems += charged
    }

    // add default items for price components that are missing
    if (priceItems.none { it is HourPriceItem }) {
        // The default hour row carries no price or cost, so its amount is blank and it has no
        // unit; non-V2G charges always get this row.
        priceItems += appContext.createPriceItem(
            type = "hourPrice",
            subtitle = ValueFormatter.formatDuration(minutesCharged ?: 0, TimeUnit.MINUTES),
            freeMinutes = latestCharge.freeMinutes,
            currencyConverter = currencyConverter
        )
    }
    // An "awaiting_cdr_title" row is a flat item and does not satisfy this check; for non-V2G
    // charges the list ends with exactly two rows.
    if (priceItems.none { it is KwhPriceItem }) {
        val type = when {
            // Pending Hubject or OCPI charges get a placeholder row with the awaiting subtitle
            // instead of an energy value.
            supportsKwhPricing(latestCharge) -> "kwhPrice"
            else -> "awaiting_cdr_title"
        }
        val subtitle = when {
            supportsKwhPricing(latestCharge) -> latestCharge.formatEnergyPrice(null)
            else -> appContext.getString(R.string.awaiting_cdr_subtitle)
        }
        priceItems += appContext.createPriceItem(
            type = type,
            subtitle = subtitle,
            currencyConverter = currencyConverter
        )
    }

    // order items by price component type
    if (priceItems.size > 1) {
        val locale = Locale.getDefault()
        // The type names are lowercased with the default locale and passed to the comparator
        // together with that locale.
        val comparator = ItemOrderComparator(
            locale,
            "hourPrice".lowercase(locale),
            "netCharged".lowercase(locale),
            "kwhPrice".lowercase(locale),
            "discharged".lowercase(locale),
        )
        // sortWith is stable, so rows the comparator ranks as equal keep their insertion order.
        priceItems.sortWith(comparator)
    }

    return priceItems
}

fun String.lowerCaseIfEnglish(): String =
    if (Locale.getDefault().language == Locale.ENGLISH.language) {
        // This applies only under an English default locale: the text is lowercased and its first
        // character titlecased, so "ENERGY COSTS" becomes "Energy costs"; other locales get the
        // string unchanged.
        this.lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    } else {
        this
    }
