/*
 * Asks the charging logic to refresh the ongoing charge.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal suspend fun StationDetailViewModel.onCreate9() {
    chargingLogic.refreshOngoingCharge()
}
