package deeplinks

import app.deeplink.DeepLinkItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The deep link being loaded, null while there is none. */
class DeepLinkDataSource {
    val loading = MutableStateFlow<DeepLinkItem?>(null)
}
