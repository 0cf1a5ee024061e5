package lambdas

import app.deeplink.DeepLinkItem
import app.deeplink.ErrorReason

/**
 * Marks the deep link being resolved processed, with the reason its station failed to load (null once it loaded);
 * an item already processed, or none, stays as it is.
 */
class EndDeepLinkResolving(private val reason: ErrorReason?) : (DeepLinkItem?) -> DeepLinkItem? {
    override fun invoke(item: DeepLinkItem?): DeepLinkItem? =
        if (item != null && !item.processed) DeepLinkItem(item.destination, true, reason) else item
}
