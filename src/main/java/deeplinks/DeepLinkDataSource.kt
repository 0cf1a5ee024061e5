package deeplinks

import app.deeplink.DeepLinkItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The deep link being loaded, null while there is none. */
class DeepLinkDataSource {
    val loading = MutableStateFlow<DeepLinkItem?>(null)

    /** The store and dispatcher that the station page ends a resolving through: this source. */
    val store get() = this
    val dispatcher get() = this

    /** Applies [action] to the loading item. */
    fun dispatch(action: (DeepLinkItem?) -> DeepLinkItem?) = loading.update(action)
}
