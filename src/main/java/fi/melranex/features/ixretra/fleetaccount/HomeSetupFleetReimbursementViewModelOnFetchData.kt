/*
 * Loads the charger list from ixreTraUseCase, keeps the first charger in fleetInfoState, copies it
 * field by field into the ixretra response types and writes that one-charger response to the
 * shared preferences store under "PrivateChargers". The flow then splits on the charger's fleet
 * data. Without a valid fleet, the form is shown as it is. Otherwise the BIC, IBAN and price
 * fields are prefilled, the buttons are enabled from hasChanges and UiDataUpdated is posted. A
 * failed or empty load posts FleetHiddenState and stores nothing.
 */
package fi.melranex.features.ixretra.fleetaccount

import app.charger.model.Charger
import app.fleet.ui.LoadingUiState
import apiresult.DataResult
import fi.melranex.data.store.disk.SharedPreferencesStore

/**
 * Fetches charger data and updates the UI accordingly.
 *
 * This function retrieves charger information, stores it on disk, and determines
 * whether to show the fleet setup state or update the UI with the charger's fleet details.
 */
internal suspend fun HomeSetupFleetReimbursementViewModel.onFetchData() {
    // Skipped when a loading event is already current, so a repeated fetch does not post a second
    // one; fetch passes false here, while submit passes true.
    if (events.value !is LoadingUiState) {
        postEvent(LoadingUiState(false))
    }

    // Any result that is not a DataResult, such as a failure, hides the fleet section and returns
    // before anything is stored.
    val dataResult = ixreTraUseCase() as? DataResult<List<Charger>>
        ?: return postEvent(app.fleet.ui.FleetHiddenState.INSTANCE)

    // Only the first charger is used; an empty list hides the section in the same way.
    val charger = dataResult.data.firstOrNull() ?: return postEvent(app.fleet.ui.FleetHiddenState.INSTANCE)

    // Stored before any mapping, because the prefill below and onValidateInputField both read this
    // state back as the baseline charger.
    fleetInfoState.value = charger

    // Null pricing stays null instead of becoming an empty list; meta, sockets, location,
    // coordinates, features and fleet follow the same rule.
    val mappedPricing = charger.pricing?.map {
        ixretra.Price(name = it.name,
            priceCents = it.priceCents, currency = it.currency)
    }?.let { ArrayList(it) }

    val mappedMeta = charger.meta?.let { meta ->
        ixretra.Meta(
            active = meta.active,
            availability = meta.availability,
            status = meta.status,
            sockets = meta.sockets?.map {
                ixretra.Socket2(
                    socket = it.socket,
                    type = it.type
                )
            }?.let { ArrayList(it) }
        )
    }

    val mappedLocation = charger.location?.let { location ->
        ixretra.Location2(
            id = location.id,
            place = location.place,
            address = location.address,
            city = location.city,
            accessibility = location.accessibility,
            openHours = location.openHours,
            contact = location.contact,
            coordinates = location.coordinates?.let { coordinates ->
                ixretra.Coordinates(
                    lat = coordinates.lat,
                    lng = coordinates.lng
                )
            }
        )
    }

    val mappedFeatures = charger.features?.map {
        ixretra.Feature(name = it.name )
    }?.let { ArrayList(it) }

    // The source field priceCentsPerKwh is stored under electricityPriceCentsPerKwh.
    val mappedFleet = charger.fleet?.let {
        ixretra.Fleet(
            electricityPriceCentsPerKwh = it.priceCentsPerKwh,
            iban = it.iban,
            bic = it.bic
        )
    }


    // The stored response always wraps exactly one charger, even when the use case returned
    // several.
    val privateChargersResponse = ixretra.GetHomeChargersResponse(
        data = ArrayList(
            listOf(
                ixretra.Charger(
                    stationId = charger.stationId,
                    latitude = charger.latitude,
                    longitude = charger.longitude,
                    name = charger.name,
                    city = charger.city,
                    address = charger.address,
                    pricing = mappedPricing,
                    meta = mappedMeta,
                    location = mappedLocation,
                    currentPowerLimit = charger.currentPowerLimit,
                    maxCurrent = charger.maxCurrent,
                    type = charger.type,
                    vendor = charger.vendor,
                    totalCharge = charger.totalCharge,
                    ownedSince = charger.ownedSince,
                    features = mappedFeatures,
                    isPlugAndChargeEnabled = charger.isPlugAndChargeEnabled,
                    fleet = mappedFleet
                )
            )
        )
    )

   (ixreTraRouter.localStore.store as SharedPreferencesStore).put(
        "PrivateChargers", privateChargersResponse
    )

    // Without a valid fleet, the form is shown with its current field values and no UiDataUpdated
    // is posted.
    if (!charger.hasValidFleet()) {
        return postEvent(app.fleet.ui.FleetShownState.INSTANCE)
    }

    // Each field takes the stored fleet value and is marked valid. A missing fleet or value
    // becomes an empty string through orEmpty, and price goes through the mapper's formatPercent.
    uiModelState.value = uiModelState.value.let { uiModel ->
        val fleetInfo = fleetInfoState.value
        uiModel.copy(
            bic = uiModel.bic.copy(
                inputValue = fleetInfo?.fleet?.bic.orEmpty(),
                isValid = true
            ),
            iban = uiModel.iban.copy(
                inputValue = fleetInfo?.fleet?.iban.orEmpty(),
                isValid = true
            ),
            price = uiModel.price.copy(
                inputValue = with(fleetReimbursementMapper) { fleetInfo?.fleet?.priceCentsPerKwh.formatPercent() },
                isValid = true
            )
        ).let { uiModel ->
            val isEnabled = fleetReimbursementMapper.hasChanges(uiModel, fleetInfo)
            // Both buttons share one flag from hasChanges, which compares the prefilled model with
            // the fetched charger.
            uiModel.copy(
                confirmButton = uiModel.confirmButton.copy(isEnabled = isEnabled),
                saveButton = uiModel.saveButton.copy(isEnabled = isEnabled)
            )
        }
    }
    postEvent(
        app.fleet.ui.UiDataUpdated(
            uiModel = uiModelState.value
        )
    )
}
