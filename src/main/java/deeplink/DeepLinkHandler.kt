package deeplink

/**
 * The deep-link service the station page takes from Koin (InjectDeepLinkHandler) to end a deep link's resolving:
 * DataModule's ConnectorHandler over the pending deep link.
 */
typealias DeepLinkHandler = app.deeplink2.ConnectorHandler
