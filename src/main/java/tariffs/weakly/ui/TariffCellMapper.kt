package tariffs.weakly.ui

import fi.melranex.features.tariffs.weakly.cells.TariffsCell

/**
 * The price cells that one connector row shows: the cells of the tariff in force now, for a
 * signed-in user who needs no registration first; none otherwise.
 */
class TariffCellMapper {
    operator fun invoke(
        tariff: TariffsCell?,
        displayAdditionalPricesInfo: Boolean,
        isRegistrationRequired: Boolean,
        hasTariffs: Boolean,
        isSignedIn: Boolean,
    ): List<Any?> =
        if (tariff == null || isRegistrationRequired || !isSignedIn || !(hasTariffs || displayAdditionalPricesInfo)) emptyList()
        else tariff.cells
}
