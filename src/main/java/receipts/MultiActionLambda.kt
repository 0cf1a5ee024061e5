/*
 * Implements several unrelated one-argument actions in one function type, chosen by an integer
 * kind and fed two captured values plus the call argument. Each branch casts first, second and the
 * argument to the types it needs, so a mismatch throws ClassCastException. Kinds 2 and 3 both pick
 * a host by comparing AppConfig.storage with the default and secondary storage instances. Kinds 0
 * to 5 are explicit, and any other kind falls to the last branch.
 */
package receipts

import adapters.BinderAdapter
import adapters.EmptyBindAction
import android.app.Activity
import android.view.animation.Animation
import app.config2.AppConfig
import app.config2.DefaultStorage
import app.coroutines.CoroutineScopes
import app.coroutines.TariffLoginListener
import app.di3.LambdaDispatcher
import app.flow.core.Flow
import app.flow.core.FlowUtils
import kotlinx.coroutines.flow.StateFlow
import app.flow.core.SharingStartModes
import app.flows.MappedFlow
import app.http.UrlProtocols
import app.looper.LooperDispatcher
import app.qualifiers.NameQualifier
import app.settings.AppSettings
import app.storage.ApiService
import app.sync.OwnedContinuation
import app.timer.ui.PanelState
import client.config.ClientSetupLambda
import fi.melranex.core.util.mapFlow
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.features.profile.receipts.ReceiptsListFragment
import fi.melranex.features.profile.receipts.ReceiptsListUiContract
import fi.melranex.refactor.ui.widget.view.ReservationTimerView
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.utils.LocationHelper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.URLBuilder
import network.client.DefaultRequestConfigurator
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf

/**
 * Function object whose behaviour is selected by [kind]; [first] and [second] are its captured values.
 */
class MultiActionLambda(
	val kind: Int,
	val first: Any?,
	val second: Any?
) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		// This is read on every call, although only kinds 2 and 3 compare against it.
		val secondaryStorage = DefaultStorage.secondaryInstance
		return when (kind) {
			0 -> {
                // Kind 0 configures the receipts list adapter passed as the argument.
                val fragment = this.first as ReceiptsListFragment
                val animation = this.second as Animation
                val adapter = value as BinderAdapter
                adapter.bindVariable(146, fragment.viewModel)
                // Receipt and separator cells get the empty bind action; only the placeholder cell
                // gets a LambdaDispatcher built from the captured animation.
                BinderAdapter.addCell(adapter, 2131558639, ReceiptsListUiContract.ReceiptCell::class.java, EmptyBindAction.instance)
                BinderAdapter.addCell(adapter, 2131558641, ReceiptsListUiContract.ReceiptSeparatorCell::class.java, EmptyBindAction.instance)
                BinderAdapter.addCell(adapter, 2131558640, ReceiptsListUiContract.ReceiptPlaceholderCell::class.java, LambdaDispatcher(animation, 1))
                Unit
			}

			1 -> {
                // Kind 1 ignores the argument and uses only the captured view and state.
                val timerView = this.first as ReservationTimerView
                val panelState = this.second as PanelState
                timerView.requestLayout()
                timerView.panelState = panelState
                Unit
			}

			2 -> {
                val version = this.first as ApiVersion
                val scope = this.second as Scope
                val config = value as HttpClientConfig<*>
                // Auth is installed for every version except ApiVersion.Tokens.
                if (version != ApiVersion.Tokens) {
                    config.install(Auth, ClientSetupLambda(scope, 7))
                }
                val store = scope.get<ApiService>()
                val ioDispatcher = scope.get<TariffLoginListener>(NameQualifier("dispatcher_io"))
                val appSettings = scope.get<AppSettings>()
                // With secondary storage the host follows the value stored under the version's
                // name; with any other storage it is fixed at the version's fallback host.
                val host: StateFlow<String> = if (AppConfig.storage == secondaryStorage) {
                    val stored = (store as SharedPreferencesStore).observe(version.name, typeOf<String>())
                    val fallbackHost = version.fallbackHost
                    // A missing stored value maps to fallbackHost, so the host is never null: null
                    // becomes fallbackHost, while a stored host passes through unchanged.
                    val storedOrFallback = mapFlow({ storedHost: String? -> storedHost ?: fallbackHost }, stored)
                    val mapped = MappedFlow(storedOrFallback, version, 2)
                    // Shares the stored host as a state on the io dispatcher, starting from the fallback host
                    val ioScope = CoroutineScopes.create(ioDispatcher)
                    val startMode = SharingStartModes.defaultMode
                    val sharing = kotlinx.coroutines.flow.d_2.a(mapped, 1)
                    val state = FlowUtils.mutableStateFlow(fallbackHost)
                    kotlinx.coroutines.flow.d_2.e(ioScope, sharing.context as CoroutineContext, sharing.upstream as Flow<*>, state, startMode, fallbackHost)
                    state
                } else {
                    FlowUtils.mutableStateFlow(version.fallbackHost)
                }
                // The host state, settings and version go to the default request configuration,
                // which applies to each request this client makes.
                config.defaultRequest(DefaultRequestConfigurator(appSettings, version, host))
                Unit
			}

			3 -> {
                val version = this.first as ApiVersion
                val hostValue = this.second as StateFlow<String>
                val urlBuilder = value as URLBuilder
                val storage = AppConfig.storage
                // Default storage uses the version's fixed host, secondary storage reads the
                // current StateFlow value at call time, and any other storage throws
                // NoWhenBranchMatchedException.
                val host =
                    if (storage == DefaultStorage.defaultInstance) version.host else if (storage != secondaryStorage) throw NoWhenBranchMatchedException() else hostValue.value
                urlBuilder.host = host
                urlBuilder.d(UrlProtocols.primary)
                Unit
			}

			4 -> {
                val locationHelper = this.first as LocationHelper
                val activity = this.second as Activity
                // Unlike the other branches, this returns whatever onFineLocationGranted returns
                // instead of Unit.
                LocationHelper.onFineLocationGranted(locationHelper, activity)
			}

			5 -> {
                val dispatcher = this.first as LooperDispatcher
                val runnable = this.second as Runnable
                // Removes any pending posts of this runnable from the handler; nothing happens if
                // none are queued.
                dispatcher.handler.removeCallbacks(runnable)
                Unit
			}

			else -> {
                // Catches every kind not matched above, including negative values.
                val mutex = this.first as kotlinx.coroutines.sync.a_2
                val continuation = this.second as OwnedContinuation
                mutex.f(continuation.owner)
                Unit
			}

		}
	}
}
