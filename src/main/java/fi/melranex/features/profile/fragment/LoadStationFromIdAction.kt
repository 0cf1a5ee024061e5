package fi.melranex.features.profile.fragment

import app.profile.flow.ListChecker

internal suspend fun HomeEditChargerViewModel.loadStationFromIdAction(
    stationId: Int,
) {
    // Zero or negative ids return early and leave selectedStationId unchanged.
    if (stationId <= 0) {
        return
    }

    selectedStationId = stationId
    // The id is stored before the lookup, so it stays set even when no charger is found.
    val station = ixreTraRepository.getHomeCharger(stationId) ?: return
    val sessionRepo = sessionRepository
    sessionRepo.streetFlow.value = station.address
    sessionRepo.cityFlow.value = station.city
    sessionRepo.selectedFlow.value = station.name
    val locationHolder = sessionRepo.updateBody.location
    val coords = locationHolder?.coordinates
    // Coordinates are written only when the update body already holds them; none are created here.
    if (coords != null) {
        coords.lat = station.latitude
    }
    if (coords != null) {
        coords.lng = station.longitude
    }
    // The limit is only overwritten by a present, non-zero value
    val maxCurrent = station.maxCurrent
    if (maxCurrent != null) {
        val maxCurrentValue = maxCurrent.toDouble()
        if (maxCurrentValue != 0.0) {
            sessionRepo.limit = maxCurrentValue.toInt()
        }
    }
    // The limit row shows the stored power limit, and with none the charger's maximum current; the update sends back only
    // a stored limit, so a rename leaves the limit as it was.
    sessionRepo.setZoom(station.currentPowerLimit?.toInt() ?: sessionRepo.limit)
    sessionRepo.updateBody.currentPowerLimit = station.currentPowerLimit?.toInt()
    val chargingStatuses = station.features
    isLoading.value = chargingStatuses?.let { ListChecker.hasFeatures(it) } ?: false
    isSaving.value = station.isPlugAndChargeEnabled == true
    val user = profileLogic.user.value
    isEnabled.value = user?.isFleetDriver == true
    val status = station.meta?.status
    // Any of these four statuses sets isDialogOpen; any other or missing status clears it.
    isDialogOpen.value = status == "offline" ||
        status == "inuse" ||
        status == "charging" ||
        status == "error"
}
