/*
 * Provides one class whose interface overrides mostly do nothing or return fixed values, plus a
 * few methods with real logic that can be called on their own. setMaxElevation keeps a card's
 * rounded background drawable in line with the CardView's padding flags, then sets the host's
 * shadow padding from that drawable. The companion's static helpers are independent of each other.
 * One caches navigator names in a shared registry map; the others read the session-replay flag
 * from the SDK context, rebuild a SavedStateHandle from bundles, and fetch a BackStackViewModel
 * from a store.
 */
package app.feature

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.n0_2
import app.batch.BatchClosedMetadata
import app.batch.BatchFileHandler
import com.datadog.android.api.context.DeviceType
import common.BatchRemovalReason
import common.CardViewHost
import common.StoreViewModelProvider
import deviceinfo.DeviceInfoSource
import events.EventSink
import extras.EmptyExtras
import hashing.CacheKeyHasher
import java.io.File
import java.security.MessageDigest
import kotlin.jvm.functions.Function1
import kotlin.math.ceil
import navigation.BackStackViewModel
import navigation.NavigatorName
import navigation.NavigatorRegistry
import persistence.BatchData
import persistence.BatchId
import persistence.StoreEmpty
import plugin.SdkPlugin
import registration.ContextRegistrant
import sdkcontext.SdkContext
import sdkcore.SdkHandle
import shape.RoundedCardDrawable
import shape.ShadowPaddingCalculator
import timing.TimeSource
import upload.BatchUploader
import upload.UnknownOutcome
import upload.UploadOutcome

/**
 * Each override either returns a constant (empty string, null, MOBILE, UnknownOutcome), returns a
 * clock reading, or returns Unit without touching its arguments.
 */
class NoOpFeature() : CacheKeyHasher, ContextRegistrant, TimeSource, DeviceInfoSource, BatchUploader,
	BatchFileHandler, StoreEmpty, SdkPlugin, EventSink {

	// The argument is ignored.
	constructor(variant: Int) : this()

	/**
	 * These three return their input unchanged or false, so a caller gets no wrapping and no
	 * filtering.
	 */
	fun wrapKeyListener(listener: KeyListener): KeyListener = listener

	fun shouldFilterSpannable(spannable: Spannable): Boolean = false

	fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection = connection

	fun setEnabled(value: Boolean) = Unit

	/**
	 * The drawable is changed only when the elevation or one of the two flags differs, so a call
	 * with unchanged values skips the bounds update and the redraw.
	 */
	fun setMaxElevation(host: CardViewHost, elevation: Float) {
		val background = getCardBackground(host)
		val useCompatPadding = (host.cardView as CardView).useCompatPadding
		val preventCornerOverlap = (host.cardView as CardView).preventCornerOverlap
		if (elevation != background.elevation || background.useCompatPadding != useCompatPadding ||
			background.preventCornerOverlap != preventCornerOverlap
		) {
			background.elevation = elevation
			background.useCompatPadding = useCompatPadding
			background.preventCornerOverlap = preventCornerOverlap
			// Bounds are updated before invalidateSelf so that the redraw it requests uses the new
			// elevation and flags.
			background.updateBounds(null)
			background.invalidateSelf()
		}
		// Without compat padding the host gets zero padding on all four sides, whatever the
		// elevation.
		if (!(host.cardView as CardView).useCompatPadding) {
			host.setShadowPadding(0, 0, 0, 0)
		} else {
			val drawable = host.background as RoundedCardDrawable
			// After the block above, this equals the elevation argument, because that block either
			// wrote it or found it already equal.
			val maxElevation = drawable.elevation
			val radius = drawable.radius
			// ceil rounds each calculated padding up to a whole number, so a result of 3.2 becomes
			// 4; the horizontal value is used for left and right, the vertical value for top and
			// bottom.
			val horizontalPadding = ceil(
				ShadowPaddingCalculator.horizontal(
					maxElevation,
					radius,
					(host.cardView as CardView).preventCornerOverlap
				).toDouble()
			).toInt()
			val verticalPadding = ceil(
				ShadowPaddingCalculator.vertical(
					maxElevation,
					radius,
					(host.cardView as CardView).preventCornerOverlap
				).toDouble()
			).toInt()
			host.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
		}
	}

	fun refresh() = Unit

	override fun register(context: Context) = Unit

	override fun getDeviceName(): String = ""

	override fun getDeviceBrand(): String = ""

	override fun getWarpConfig(): BatchData? = null

	override fun getDeviceModel(): String = ""

	/**
	 * Wall-clock milliseconds taken at each call, so two calls give different values rather than
	 * one stable session id.
	 */
	override fun getAmplitudeSessionId(): Long = System.currentTimeMillis()

	override fun getDeviceBuildId(): String = ""

	override fun defaultHashFunctionWith(builder: ByteArray, string: Any?, digest: MessageDigest) = Unit

	override fun getBatchFile(
		datadogContext: SdkContext,
		runBlocking: Boolean,
		createFileFunction: Function1<*, *>
	) = Unit

	override fun onBatchRead(batchId: BatchId, reason: BatchRemovalReason, deleteBatch: Boolean) = Unit

	override fun onFileRemoved(batchFile: File, reason: BatchRemovalReason) = Unit

	override fun getOsName(): String = ""

	override fun onFileUploaded(file: File, metadata: BatchClosedMetadata) = Unit

	override fun uploadBatch(context: SdkContext, batch: List<*>, metadata: ByteArray?): UploadOutcome =
		UnknownOutcome

	override fun reset() = Unit

	override fun getDeviceRole(): DeviceType = DeviceType.MOBILE

	override fun getOsMajorVersion(): String = ""

	override fun onEvent(code: Int, payload: Any?) = Unit

	/**
	 * Milliseconds since boot, which keeps increasing even when the wall clock (used above) is
	 * changed.
	 */
	override fun beforeSessionDimension(): Long = SystemClock.elapsedRealtime()

	override fun getOsVersion(): String = ""

	override fun initialize(sdkCore: SdkHandle, context: Context) = Unit

	override fun getArchitecture(): String = ""

	companion object {
		@JvmStatic
		fun getNameForNavigator(navigatorClass: Class<*>): String {
			val names = NavigatorRegistry.annotationNames
			var name = names[navigatorClass]
			if (name == null) {
				name = navigatorClass.getAnnotation(NavigatorName::class.java)?.value
				require(name != null && name.isNotEmpty()) {
					"No @Navigator.Name annotation found for " + navigatorClass.simpleName
				}
				// The name is stored only after it passes the check, so a failed lookup is not
				// cached and the annotation is read again on the next call.
				names[navigatorClass] = name
			}
			return name
		}

		// Reads the "has_replay" flag stored for the given key in the session replay feature context.
		@JvmStatic
		fun hasSessionReplay(datadogContext: SdkContext, sessionId: String): Boolean {
			val replayContext = datadogContext.featuresContext["session-replay"] ?: return false
			// A missing entry or one that is not a Map gives null here, and a value that is not a
			// Boolean gives null below; either way the result is false.
			val sessionContext = replayContext[sessionId] as? Map<*, *>
			val hasReplay = sessionContext?.get("has_replay") as? Boolean
			return hasReplay ?: false
		}

		// Builds a handle from the restored state, or from the default values when nothing was restored.
		@JvmStatic
		fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
			if (restoredState == null) {
				return if (defaultState == null) {
					SavedStateHandle()
				} else {
					val state = HashMap<String, Any?>()
					for (key in defaultState.keySet()) {
						state[key] = defaultState.get(key)
					}
					SavedStateHandle(state)
				}
			}
			// The class loader is set on the bundle before the lists are read, so Parcelable
			// values of this library's classes can be unmarshalled.
			val classLoader = SavedStateHandle::class.java.classLoader!!
			restoredState.classLoader = classLoader
			val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
			val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
			// Throws IllegalStateException if either list is absent or their lengths differ,
			// because keys and values are paired by index.
			check(keys != null && values != null && keys.size == values.size) {
				"Invalid bundle passed as restored state"
			}
			// LinkedHashMap keeps the list order; keys ["a","b"] with values [1,2] give a=1 then
			// b=2. A key that is not a String throws ClassCastException in the cast.
			val state = LinkedHashMap<String, Any?>()
			for (i in 0 until keys.size) {
				state[keys[i] as String] = values[i]
			}
			return SavedStateHandle(state)
		}

		@JvmStatic
		fun getCardBackground(host: CardViewHost): RoundedCardDrawable = host.background as RoundedCardDrawable

		@JvmStatic
		fun getInstance(store: n0_2): BackStackViewModel {
			val factory = BackStackViewModel.FACTORY
			val defaultCreationExtras = EmptyExtras
			val provider = StoreViewModelProvider(store, factory, defaultCreationExtras)
			val modelClass = BackStackViewModel::class
			val qualifiedName = modelClass.qualifiedName
				?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
			return provider.getViewModel(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
				modelClass
			) as BackStackViewModel
		}
	}
}
