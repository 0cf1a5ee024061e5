/*
 * Builds one list row for each home charger. Each row shows the charger's name and address, a
 * status label, a status background color, an illustration, and styled details text. Rows are
 * built at bind time from the items list, the view model's current state, and string resources.
 * The semi-bold segments are collected into the same pairs array that goes both into the bound
 * displayable and onto the subtitle view. Click listeners are attached once per holder in
 * onCreateViewHolder, not on each bind.
 */
package chargehistory

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charging.ContextHolder
import app.databinding.InputFieldsBinding
import app.displayable.HomeChargersItemDisplayable
import app.profile.flow.ListChecker
import app.ui.helpers.FormatHelper
import app.ui.helpers.MonthNames
import app.ui.helpers.format
import app.ui.helpers.TextSpanHelper
import compat.DrawableLoader
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.model.StyledSpan
import app.constant.SmartHomeChargerMetaStatus
import maps.convertResponse
import fi.melranex.R
import app.flow.core.FlowUtils
import ixretra.Charger

/**
 * The adapter only renders rows; device data comes from the items list, and the consent flag is
 * read from the view model's state when each row is bound.
 */
class AccountDeviceListAdapter(private val callbacks: ContextHolder, private val viewModel: AccountInfoLogic) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView here, so whoever sets it must trigger
     * the refresh. A null list yields zero rows, so onBindViewHolder never runs against it.
     */
    var items: List<Charger>? = null
    var onDeviceClick: ((Charger) -> Unit)? = null
    var onChargeToggle: ((Charger) -> Unit)? = null

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InputFieldsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = AccountDeviceViewHolder(binding)

        // Both click slots of firstInput share the listener built with 0, and both slots of
        // secondInput share the one built with 1. The holder is passed in rather than a position,
        // so the listener can resolve the row when the click happens.
        val showDetails = DeviceItemListener(holder, this, 0)

        val onDetachClick = DeviceItemListener(holder, this, 1)

        holder.binding.firstInput.setFirstClickListener (showDetails)
        holder.binding.firstInput.setSecondClickListener (showDetails)

        holder.binding.secondInput.setFirstClickListener (onDetachClick)
        holder.binding.secondInput.setSecondClickListener (onDetachClick)

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AccountDeviceViewHolder
        // State is read once per bind, so a later change to the consent flag shows only after the
        // row is bound again.
        val state = viewModel.stateFlow.value
        val showMarketingConsent = state?.marketingConsent?.enabled == true
        val plugAndChargeEnabled = viewHolder.binding.root.context.resources.getBoolean( R.bool.plug_and_charge_feature_enabled )
        val masterCallbacks = callbacks.context

        // The position must lie within items; getItemCount keeps it in range as long as the list
        // is not swapped without a notify.
        val deviceInfo = items?.get(position)

        val title = deviceInfo?.name
        val subtitle = FormatHelper.joinWithComma(deviceInfo?.address, deviceInfo?.city)
        val make = deviceInfo?.vendor ?: ""
        val model = deviceInfo?.type ?: ""
        // Missing parts become empty strings, so vendor "GLB" with no type gives "GLB " (with a
        // trailing space). This text is also what the illustration checks below search.
        val nameFormatted = "$make $model"
        val total = FormatHelper.formatKwhValue( deviceInfo?.totalCharge )
        // Any failure while parsing or formatting the date, not only a bad format, leaves since
        // empty instead of breaking the bind.
        val since = deviceInfo?.ownedSince?.let { owned ->
            try {
                val parsed = FlowUtils.parseDate( owned )
                MonthNames.monthFormat.format( parsed )
            } catch ( e: Throwable ) {
                ""
            }
        } ?: ""

        // Feature text needs a non-null features list that passes ListChecker.hasItems, and the
        // plug_and_charge resource flag must also be on.
        val hasFeatures = deviceInfo?.features?.let {
            ListChecker.hasItems(it) && plugAndChargeEnabled
        }?:false
        val plugAndChargeActive = deviceInfo?.isPlugAndChargeEnabled ?: false

        val marketingConsentActive = deviceInfo?.let {
            it.convertResponse().hasValidFleet()
        }?:false
        val plugAndChargeTitle = masterCallbacks.getString(R.string.title_smart_charging_plug_charge)
        val chargingLocationsTitle = masterCallbacks.getString(R.string.title_chargers_for_future_chargings)
        val serialNumberTitle = masterCallbacks.getString(R.string.title_serial_number)

        // These are three title lines; the serial number title ends the base text, and since is
        // appended after it.
        val android = "$plugAndChargeTitle ${nameFormatted}\n${chargingLocationsTitle} ${total}\n${serialNumberTitle}"

        // Values shown in the semi-bold text style
        val boldParts = mutableListOf(nameFormatted, total, since)

        // For example, with hasFeatures and consent both true, the text grows from three lines to
        // five, and the consent line ends with a newline.
        var detailsAndroid = "$android $since"
        if ( hasFeatures ) {
            val onOffText = when ( plugAndChargeActive ) {
                true -> masterCallbacks.getString( R.string.button_on )
                false -> masterCallbacks.getString( R.string.button_off )
            }
            boldParts += onOffText
            detailsAndroid += "\n${masterCallbacks.getString(R.string.label_new_feature_plug_and_charge)} " + onOffText
        }

        if ( showMarketingConsent ) {
            val marketingConsentText = when ( marketingConsentActive ) {
                true -> masterCallbacks.getString( R.string.consent_on )
                false -> masterCallbacks.getString( R.string.consent_off )
            }
            boldParts += marketingConsentText
            detailsAndroid += "\n${masterCallbacks.getString(R.string.title_history_settings_consent)} " + marketingConsentText + "\n"
        }

        // Every bold part gets the same semi-bold style. The on/off and consent words are added
        // only in their branches, so the bold list always matches the text that was built.
        val boldPairs = boldParts.map { Pair(it, R.style.TextAppearance_V2_ListItemSemiBold) }.toTypedArray()
        val details = StyledSpan(detailsAndroid, boldPairs)

        // A null status falls into else and gets the same background as offline and disabled.
        val warningBackground = when ( deviceInfo?.meta?.status ) {
            SmartHomeChargerMetaStatus.charging, SmartHomeChargerMetaStatus.inuse -> Color.parseColor("#0080FF")
            SmartHomeChargerMetaStatus.error -> Color.parseColor("#DC2121")
            SmartHomeChargerMetaStatus.free -> Color.parseColor("#00AD09")
            SmartHomeChargerMetaStatus.offline,
            SmartHomeChargerMetaStatus.disabled -> Color.parseColor("#C1C1C1")
            else -> Color.parseColor("#C1C1C1")

        }
        // An unknown or null status shows the disconnected label, the same as offline.
        val status = masterCallbacks.getString(
            when ( deviceInfo?.meta?.status ) {
                SmartHomeChargerMetaStatus.charging,
                SmartHomeChargerMetaStatus.inuse -> R.string.filter_charging
                SmartHomeChargerMetaStatus.free -> R.string.label_available
                SmartHomeChargerMetaStatus.error -> R.string.status_error
                SmartHomeChargerMetaStatus.offline -> R.string.house_charger_status_disconnected
                SmartHomeChargerMetaStatus.disabled -> R.string.house_charger_status_disabled
                else -> R.string.house_charger_status_disconnected
            })
        val chargerId = deviceInfo?.stationId?.toString()

        // Brand-specific charger illustrations, decided by the build's brand
        val isPartnerBrand = "Examplebrand" == "Otherbrand"

        // The && short-circuits, so the status is checked only when isPartnerBrand holds.
        val activePartnerIcon = isPartnerBrand && when (deviceInfo?.meta?.status) {
            SmartHomeChargerMetaStatus.charging, SmartHomeChargerMetaStatus.inuse, SmartHomeChargerMetaStatus.free -> true
            else -> false
        }

        // The first match wins. Partner checks come before the name checks, so a partner build
        // never reaches the "GLB" or "innogy eBox" matches.
        val levelIcon = when {
            activePartnerIcon -> R.drawable.ic_partner_wall_box_station_active
            isPartnerBrand -> R.drawable.ic_partner_wall_box_station
            nameFormatted.contains("GLB") -> R.drawable.ic_glb_station
            nameFormatted.contains("innogy eBox") -> R.drawable.ic_ebox_station
            nameFormatted.contains("ICU Eve Mini") -> R.drawable.ic_eve_mini_station
            else -> R.drawable.ic_wall_box_station
        }
        val iconDrawable = DrawableLoader.getDrawable(masterCallbacks, levelIcon)

        val chargerStatus = deviceInfo?.meta?.status
        // Edit and reboot follow the same rule: the status must be known and be neither charging
        // nor disabled. A charger that is inuse or in error can still be edited.
        val enableEdit = chargerStatus != null && chargerStatus != SmartHomeChargerMetaStatus.charging && chargerStatus != SmartHomeChargerMetaStatus.disabled
        val enableReboot = chargerStatus != null && chargerStatus != SmartHomeChargerMetaStatus.charging && chargerStatus != SmartHomeChargerMetaStatus.disabled
        viewHolder.binding.setState(HomeChargersItemDisplayable(
            title, subtitle,
            details,
            warningBackground,
            status,
            enableEdit, enableReboot,
            chargerId = chargerId,
            privateChargerIllustration = iconDrawable
        ))

        // This runs after setState, so it is the last write to subtitleView in this method, using
        // the same text and bold pairs.
        TextSpanHelper.setStyledText(viewHolder.binding.subtitleView, detailsAndroid, *boldPairs)
    }
}
