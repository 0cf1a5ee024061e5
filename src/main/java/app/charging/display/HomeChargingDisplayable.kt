/*
 * Holds the ready-to-render state of the home charging screen as one immutable value: optional
 * title and description texts, the selected charger id, and Boolean flags that each decide whether
 * part of the screen is shown, such as the loading, connecting and charging animations, the start
 * and stop commands, the charging data, the price, and the reimbursement and favorites hints.
 * Because it is a data class, two instances with equal field values compare equal, and copy()
 * gives a variant with only some fields changed.
 */
package app.charging.display

/**
 * Most texts are nullable, but the money text, chargerKnownDesc and price are non-null String, so
 * a value must be supplied for them at construction even when nothing is known; the charged and
 * money texts each sit beside a NoInfoVisible flag.
 */
data class HomeChargingDisplayable(
    val title: String?,
    val description: String?,
    val chargerKnownSelectedId: String?,
    val chargerKnownChargeStateLoadingAnimationsVisible: Boolean,
    val chargerKnownChargeStateConnectingAnimationsVisible: Boolean,
    val chargerKnownChargeStateChargingAnimationsVisible: Boolean,
    val stopChargeVisible: Boolean,

    val chargerKnownCommandChargeCancelVisible: Boolean,
    val chargerKnownChargeStateChargingDataVisible: Boolean,
    val chargerKnownChargeStateChargingDataDurationText: String?,
    val chargerKnownChargeStateChargingDataChargedText: String?,
    val chargerKnownChargeStateChargingDataChargedNoInfoVisible: Boolean,
    val chargerKnownChargeStateChargingDataMoneyText: String,
    val chargerKnownChargeStateChargingDataMoneyNoInfoVisible: Boolean,
    val chargerKnownSharedElementsIsVisible: Boolean,
    val startChargeVisible: Boolean,
    val chargerKnownTitle: String?,
    val chargerKnownDesc: String,
    val currentChargeIsPublic: Boolean,
    val chargerKnownNotWorkingCommandVisible: Boolean,
    val chargerKnownNotWorkingCommandText: String?,
    val priceVisible: Boolean,
    val price: String,
    val addFleetReimbursementVisible: Boolean,
    val chargePricingVisible: Boolean,
    val howToAddFavoritesVisible: Boolean
) {
    override fun toString(): String {
        // Lists every constructor property by name in declaration order, plus a fixed
        // isPreloading=false entry that no property backs and that equals and hashCode never
        // consider.
        return "HomeChargingDisplayable(title=$title, description=$description, chargerKnownSelectedId=$chargerKnownSelectedId, chargerKnownChargeStateLoadingAnimationsVisible=$chargerKnownChargeStateLoadingAnimationsVisible, chargerKnownChargeStateConnectingAnimationsVisible=$chargerKnownChargeStateConnectingAnimationsVisible, chargerKnownChargeStateChargingAnimationsVisible=$chargerKnownChargeStateChargingAnimationsVisible, stopChargeVisible=$stopChargeVisible, chargerKnownCommandChargeCancelVisible=$chargerKnownCommandChargeCancelVisible, chargerKnownChargeStateChargingDataVisible=$chargerKnownChargeStateChargingDataVisible, isPreloading=false, chargerKnownChargeStateChargingDataDurationText=$chargerKnownChargeStateChargingDataDurationText, chargerKnownChargeStateChargingDataChargedText=$chargerKnownChargeStateChargingDataChargedText, chargerKnownChargeStateChargingDataChargedNoInfoVisible=$chargerKnownChargeStateChargingDataChargedNoInfoVisible, chargerKnownChargeStateChargingDataMoneyText=$chargerKnownChargeStateChargingDataMoneyText, chargerKnownChargeStateChargingDataMoneyNoInfoVisible=$chargerKnownChargeStateChargingDataMoneyNoInfoVisible, chargerKnownSharedElementsIsVisible=$chargerKnownSharedElementsIsVisible, startChargeVisible=$startChargeVisible, chargerKnownTitle=$chargerKnownTitle, chargerKnownDesc=$chargerKnownDesc, currentChargeIsPublic=$currentChargeIsPublic, chargerKnownNotWorkingCommandVisible=$chargerKnownNotWorkingCommandVisible, chargerKnownNotWorkingCommandText=$chargerKnownNotWorkingCommandText, priceVisible=$priceVisible, price=$price, addFleetReimbursementVisible=$addFleetReimbursementVisible, chargePricingVisible=$chargePricingVisible, howToAddFavoritesVisible=$howToAddFavoritesVisible)"
    }
}
