/*
 * Holds the state for resuming SellerRemoteDataSource.requestConfig. invokeSuspend records the
 * delivered result and sets the top bit of label with Integer.MIN_VALUE. It then calls
 * requestConfig again through a cast function reference, passing a null String and this object as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.feature.seller.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestConfigContinuation(private val it: SellerRemoteDataSource,
                                completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `$result`: Any? = null
    var label = 0
    var dataSource: SellerRemoteDataSource? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.`$result` = `$result`
        label = label or Integer.MIN_VALUE
        return (SellerRemoteDataSource::requestConfig as (SellerRemoteDataSource, String?, Continuation<Any?>) -> Any?)(it, null, this)
    }
}
