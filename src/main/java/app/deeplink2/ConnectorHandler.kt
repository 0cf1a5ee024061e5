package app.deeplink2

import deeplinks.DeepLinkDataSource

/**
 * The deep-link service that DataModule registers (ServiceFactory 3) on the pending deep link; the station page
 * (as deeplink.DeepLinkHandler) ends a deep link's resolving through its [repository].
 */
class ConnectorHandler(val repository: DeepLinkDataSource)
