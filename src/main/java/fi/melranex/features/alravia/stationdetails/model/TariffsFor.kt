/*
 * Builds a connector's tariff cells through the presenter.
 */
package fi.melranex.features.alravia.stationdetails.model

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.PriceCategory
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs

/**
 * Passes the EVSE and OTP flag as nav args, picks the Registered or Guests price category from
 * isRegistered, and always passes false as the third argument.
 */
internal fun ConnectorViewModel.tariffsFor(
    displayable: ConnectorDisplayable,
    isRegistered: Boolean,
): List<TariffsCell> = presenter.tariffs(
        args = WeaklyTariffsNavArgs(displayable.evse, displayable.otpEnabled),
        priceCategory = if (isRegistered) {
            PriceCategory.Registered
        } else {
            PriceCategory.Guests
        },
        false,
    )
