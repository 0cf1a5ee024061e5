package app.deeplink2

import deeplinks.DeepLinkDataSource

/**
 * The deep-link service that DataModule registers (ServiceFactory 0) on the pending deep link; no caller reads a member of it.
 */
class ConnectorSelector(private val dataSource: DeepLinkDataSource)
