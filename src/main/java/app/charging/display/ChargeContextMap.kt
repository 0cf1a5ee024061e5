/*
 * Builds the home tab's charger card from the charger, its known state and the running-charge
 * flags; withChargeFigures then overlays polled duration and energy onto a card that already shows
 * charging data. The card's visibility flags come from combinations of those inputs, and the
 * overlay leaves the card unchanged when either argument is null or the charging-data section is
 * hidden.
 */
package app.charging.display

import app.ui.helpers.InputChecks
import charging.ui.ChargeStartCommandCalled
import charging2.GetLatestChargeResponse
import charging.ui.ChargeState
import fi.melranex.R
import ixretra.Charger
import ralnonor.UserDataResponse

/** The home tab's display state for [charger], or null while logged out or with no home charger. */
fun ChargeContext.map(
    charger: Charger?,
    knownState: BaseDisplayable,
    isCurrentChargePrivate: Boolean,
    chargeState: ChargeState?,
    connectorId: Int?,
    isEventOngoing: Boolean,
    updateRequestCount: Int,
    isCanceledCharge: Boolean,
    user: UserDataResponse?,
    isLoggedIn: Boolean,
): HomeChargingDisplayable? {
    if (!isLoggedIn || charger == null) return null
    // An ongoing event counts as the user's own charge only when it is also private; the stop,
    // loading and charging-data flags depend on this.
    val ownCharge = isCurrentChargePrivate && isEventOngoing
    val charging = knownState is ChargingState
    // Only the first pricing entry is shown; a null priceCents formats as 0, while no pricing at
    // all leaves price null, hiding the price and showing its no-info state.
    val price = charger.pricing?.firstOrNull()
        ?.let { chargeSettings.formatPrice((it.priceCents ?: 0).toDouble(), it.currency) }
    // Two decimals in the default locale, e.g. 7.5 becomes "7.50 kWh"; null total charge shows the
    // no-info state.
    val charged = charger.totalCharge?.let { "%.2f kWh".format(it) }
    // Description joins address and city with ", " and drops whichever is null, so an address
    // without a city gives just the address.
    return HomeChargingDisplayable(
        title = charger.name,
        description = listOfNotNull(charger.address, charger.city).joinToString(", "),
        chargerKnownSelectedId = connectorId?.let { context.getString(R.string.home_charging_connector, it) },
        chargerKnownChargeStateLoadingAnimationsVisible = knownState is NoneState || (ownCharge && updateRequestCount == 0),
        chargerKnownChargeStateConnectingAnimationsVisible = isCurrentChargePrivate && chargeState is ChargeStartCommandCalled,
        chargerKnownChargeStateChargingAnimationsVisible = charging,
        stopChargeVisible = ownCharge && !isCanceledCharge,
        chargerKnownCommandChargeCancelVisible = isCurrentChargePrivate && chargeState is ChargeStartCommandCalled,
        chargerKnownChargeStateChargingDataVisible = ownCharge && charging,
        chargerKnownChargeStateChargingDataDurationText = null,
        chargerKnownChargeStateChargingDataChargedText = charged,
        chargerKnownChargeStateChargingDataChargedNoInfoVisible = charged == null,
        chargerKnownChargeStateChargingDataMoneyText = price.orEmpty(),
        chargerKnownChargeStateChargingDataMoneyNoInfoVisible = price == null,
        chargerKnownSharedElementsIsVisible = true,
        startChargeVisible = !isEventOngoing && knownState is FreeState,
        chargerKnownTitle = charger.name,
        chargerKnownDesc = charger.address.orEmpty(),
        currentChargeIsPublic = isEventOngoing && !isCurrentChargePrivate,
        chargerKnownNotWorkingCommandVisible = knownState is DeviceErrorState || knownState is OfflineState,
        chargerKnownNotWorkingCommandText = charger.meta?.availability,
        priceVisible = price != null,
        price = price.orEmpty(),
        addFleetReimbursementVisible = user?.isFleetDriver == true && charger.fleet == null,
        chargePricingVisible = price != null,
        howToAddFavoritesVisible = !isEventOngoing,
    )
}

/** [display] with the figures of her running home charge, as polled for the charging sheet (its duration and energy). */
fun withChargeFigures(display: HomeChargingDisplayable?, charge: GetLatestChargeResponse?): HomeChargingDisplayable? =
    if (display == null || charge == null || !display.chargerKnownChargeStateChargingDataVisible) display
    else display.copy(chargerKnownChargeStateChargingDataDurationText = InputChecks.formatHms(charge.durationSeconds),
        chargerKnownChargeStateChargingDataChargedText = InputChecks.formatKwhValue(charge.wattHour),
        chargerKnownChargeStateChargingDataChargedNoInfoVisible = false)
