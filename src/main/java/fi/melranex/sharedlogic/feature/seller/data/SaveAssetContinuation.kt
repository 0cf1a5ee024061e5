/*
 * Holds the state for resuming SellerLocalDataSource.saveAsset. invokeSuspend stores the delivered
 * result and marks label with Integer.MIN_VALUE. It then re-enters saveAsset through a cast
 * function reference, passing null for the String and the ByteReadChannel and this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.feature.seller.data

import app.helpers.Asset
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveAssetContinuation(private val it: SellerLocalDataSource,
                            completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `$result`: Any? = null
    var label = 0
    var asset: Asset? = null
    var key: String? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`$result` = `$result`
        label = label or Integer.MIN_VALUE
        return (SellerLocalDataSource::saveAsset as (SellerLocalDataSource, String?, ByteReadChannel?, Continuation<Any?>) -> Any?)(it, null, null, this)
    }
}
