/*
 * Builds one component of AppConfigBlock 17 for a Koin definition. Each instance carries its
 * definition's number, and every call makes the object for that number. Most numbers create a new
 * instance with no arguments. 11 resolves DistanceFormatter's constructor argument from the scope,
 * and 9 returns the PriceFormatter object itself. The parameters passed in are never read.
 */
package appmodule

import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PriceFormatter
import connectors.ConnectorMapper
import data.SessionRepositoryImpl
import data.StationRepository
import evses.EvseMapper
import fi.melranex.features.alravia.clustor.ClusterItemMapper
import fi.melranex.features.alravia.clustor.ClusterRenderer
import fi.melranex.features.alravia.stationdetails.mapper.StationDetailsMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationPricesMapper
import fi.melranex.features.qr.QrCodeParser
import fi.melranex.features.summary.mapper.SummaryMapper
import fi.melranex.ui.common.dialog.DialogManager
import fi.melranex.ui.main.MainNavigator
import filters.FilterRepository
import formatting.DateFormatter
import formatting.EnergyFormatter
import formatting.TimeFormatter
import locations.AddressMapper
import locations.CoordinateMapper
import locations.LocationMapper
import markers.MarkerMapper
import notifications.NotificationCenter
import openinghours.OpeningHoursMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pricing.PricingMapper
import reservations.ReservationMapper
import resources.ResourceProvider
import resources.StringResolver
import stations.StationMapper
import tariffs.TariffMapper

/** The components of AppConfigBlock 17, built by the number that their bean definitions carry. */
class ComponentDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        0 -> FilterRepository()
        1 -> NotificationCenter()
        2 -> DialogManager()
        3 -> MainNavigator()
        4 -> StringResolver()
        5 -> ResourceProvider()
        6 -> DateFormatter()
        7 -> TimeFormatter()
        8 -> SessionRepositoryImpl()
        // PriceFormatter is referenced as an object, so every call for 9 returns that same
        // instance.
        9 -> PriceFormatter
        10 -> EnergyFormatter()
        // scope.get() takes its type from DistanceFormatter's parameter and throws when the scope
        // can't resolve it.
        11 -> DistanceFormatter(scope.get())
        12 -> StationMapper()
        13 -> ConnectorMapper()
        14 -> PricingMapper()
        15 -> TariffMapper()
        16 -> ReservationMapper()
        17 -> EvseMapper()
        18 -> LocationMapper()
        19 -> StationRepository()
        20 -> AddressMapper()
        21 -> CoordinateMapper()
        22 -> OpeningHoursMapper()
        23 -> ClusterRenderer()
        24 -> ClusterItemMapper()
        25 -> MarkerMapper()
        26 -> StationDetailsMapper()
        27 -> StationPricesMapper()
        // 28 is the last listed number; any other id, negative or above 28, builds a
        // SummaryMapper.
        28 -> QrCodeParser()
        else -> SummaryMapper()
    }
}
