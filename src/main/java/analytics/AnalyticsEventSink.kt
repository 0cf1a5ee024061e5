package analytics

import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import io.ktor.client.HttpClient

/** The analytics events' client and sign-in state as SingleDefinitionFactory 28 builds them; no member of it is called. */
class AnalyticsEventSink(val httpClient: HttpClient, val isLoggedInUseCase: IsLoggedInUseCase)
