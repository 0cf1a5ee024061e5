/*
 * Builds one mapper or service of AppConfigBlock 17 from the number its definition holds, making a
 * new object on each call. Only 0 and 19 take a dependency from the Koin scope, and any id above
 * 19 or below 0 gives a ConsentManager.
 */
package appmodule

import analytics.AnalyticsTracker
import cards.CardMapper
import consent.ConsentManager
import data.ChargeRemoteDataSource
import data.ChargeRepositoryImpl
import fi.melranex.features.analytics.AnalyticsLogger
import fi.melranex.features.analytics.AnalyticsService
import fi.melranex.logic.UserLogic
import fi.melranex.utils.InputValidator
import formatting.DurationFormatter
import formatting.PowerFormatter
import history.HistoryItemMapper
import history.HistoryMapper
import notifications.NotificationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import receipts.ReceiptMapper
import resources.ResourceFormatter
import sessions.SessionMapper
import subscriptions.PlanMapper
import subscriptions.SubscriptionMapper
import support.SupportMapper
import vehicles.VehicleMapper
import wallet.WalletMapper

/** The mappers and services of AppConfigBlock 17, built by the number that their bean definitions carry. */
class MapperDefinitions(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        // The data source is created here around a dependency resolved from the scope, so each
        // repository gets its own data source.
        0 -> ChargeRepositoryImpl(ChargeRemoteDataSource(scope.get()))
        1 -> HistoryMapper()
        2 -> HistoryItemMapper()
        3 -> UserLogic()
        4 -> VehicleMapper()
        5 -> CardMapper()
        6 -> SessionMapper()
        7 -> ReceiptMapper()
        8 -> WalletMapper()
        9 -> SubscriptionMapper()
        10 -> PlanMapper()
        11 -> AnalyticsService()
        12 -> SupportMapper()
        13 -> NotificationMapper()
        14 -> ResourceFormatter()
        15 -> InputValidator()
        16 -> DurationFormatter()
        17 -> PowerFormatter()
        18 -> AnalyticsLogger()
        // The tracker's argument is resolved from the scope by its type, and resolution throws if
        // no definition matches.
        19 -> AnalyticsTracker(scope.get())
        else -> ConsentManager()
    }
}
