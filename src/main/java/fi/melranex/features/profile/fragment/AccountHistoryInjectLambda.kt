/*
 * Wraps a Koin lookup as a no-argument function that resolves an AccountHistoryAdapter from the
 * given ComponentCallbacks each time it is invoked.
 */
package fi.melranex.features.profile.fragment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get

class AccountHistoryInjectLambda(private val callbacks: ComponentCallbacks) :
    Lambda<AccountHistoryAdapter>(0), () -> AccountHistoryAdapter {
    override fun invoke(): AccountHistoryAdapter = callbacks.get<AccountHistoryAdapter>()
}
