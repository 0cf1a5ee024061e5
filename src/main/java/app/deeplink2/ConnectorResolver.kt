package app.deeplink2

import deeplinks.DeepLinkDataSource

/**
 * The deep-link service that DataModule registers (ServiceFactory 1) on the pending deep link; no caller reads a member of it.
 */
class ConnectorResolver(private val dataSource: DeepLinkDataSource)
