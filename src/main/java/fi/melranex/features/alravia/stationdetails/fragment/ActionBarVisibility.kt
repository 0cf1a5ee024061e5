/*
 * Overrides the current action bar by priority: deleted account, RFID-only EVSE, charging
 * elsewhere, ended session, then active charging. When none applies, a non-null current state is
 * kept and a null one becomes StartCharge or GetStarted.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import ralnonor.UserDataResponse

private fun StationDetailViewModel.actionBarVisibility(
    account: UserDataResponse?,
    evse: EvseDisplayable?,
    eventType: EventTypes,
    currentVisible: ActionBarVisible?,
    hasPaymentPending: Boolean?,
    isCharging: Boolean,
    isSessionEnded: Boolean,
): ActionBarVisible? {
    var visible = currentVisible
    val rfidChargeOnly = evse != null && !evse.remoteAuthorization
    // A charging event while this station is not charging means the session runs on another
    // station.
    val chargingOnOtherStation = eventType == EventTypes.Charging && !isCharging

    when {
        account != null && !account.isActive -> visible = ActionBarVisible.AccountDeleted
        rfidChargeOnly -> visible = ActionBarVisible.RfidChargeOnly
        chargingOnOtherStation -> visible = ActionBarVisible.ChargingOnOtherStation
        isSessionEnded -> visible = ActionBarVisible.None
        isCharging -> visible = ActionBarVisible.EndCharge
        visible == null -> {
            // The get started button is shown when a payment is pending or when it is enabled
            visible =
                if (hasPaymentPending != true && !isGetStartedEnabled) {
                    ActionBarVisible.StartCharge
                } else {
                    ActionBarVisible.GetStarted
                }
        }
    }

    return visible
}
