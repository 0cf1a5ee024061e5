/*
 * Bundles many unrelated callbacks and adapters into one class, and each role reads the single
 * target field cast to the type it needs. The skipping and byte-reading methods need an
 * InputStream; createFetcher needs a ContentResolver; onApplyInsets needs an InsetsDispatcher;
 * onMenuStateChanged needs a WindowCallbackHolder; lookup needs a map of maps; currentState and
 * updateState need the flow target holds; the two settings calls need a MapSettingsProxy. The
 * constructor used decides which roles can work, and calling a method whose cast does not fit
 * target throws ClassCastException. The static of builds an instance around a non-null target.
 */
package app.gateway

import android.content.ContentResolver
import android.net.Uri
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.executor2.InsetsDispatcher
import app.executor2.WindowCallbackHolder
import app.flow.core.FlowUtils
import app.flow.mapping.ActiveState
import app.flow.mapping.FinishedState
import app.flow.mapping.InitialState
import app.flow.mapping.ProgressState
import app.flow.mapping.ResettableState
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.JsonIOException
import creation.EditAccountViewModel
import d6.i_2
import descriptors.FormatDescriptor
import insets.CommandBarBinding
import insets.InsetsListener
import insets.InsetsSnapshot
import kotlinx.coroutines.flow.t_2
import loader.BytesConverter
import loader.BytesLoader
import loader.DataLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriFetcherFactory
import mapmodel.MapMarker
import mapremote.MapSettingsProxy
import maps.MarkerCallback
import menu.MenuCallback
import menu.MenuModel
import provider.ValueProvider
import remote.RemoteMapProxy
import serial.StoreUpdate
import source.ByteSource
import tasks.PendingTask
import tasks.TaskContinuation
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class Delegate : FleetReimbursementViewModel, InsetsListener, MenuCallback, UriFetcherFactory, LoaderFactory,
    BytesConverter, ByteSource, ValueProvider, TaskContinuation, EditAccountViewModel, MarkerCallback {

    // What this holds depends on how the instance was created and which role it plays.
    @JvmField
    var target: Any? = null

    // Kind 20 starts with an empty map, kind 11 with nothing and any other kind with a state flow.
    constructor(kind: Int) {
        when (kind) {
            11 -> {}
            20 -> target = ConcurrentHashMap<Any, Any>(16)
            else -> target = FlowUtils.mutableStateFlow(InitialState)
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves target null; since the field is public, it can be assigned afterwards.
     */
    constructor()

    /**
     * Wraps this instance in a BytesLoader and ignores the registry; convert and dataType below
     * both deal in ByteBuffer.
     */
    override fun createLoader(registry: LoaderRegistry): DataLoader {
        return BytesLoader(this)
    }

    override fun dataType(): Class<*> {
        return ByteBuffer::class.java
    }

    /**
     * Returns how many bytes were passed over, which falls short of count only when the stream
     * ends; a negative count skips nothing. Example: count 10, skip returns 4, then 0, then read
     * returns a byte, then skip returns 5, so 10 is returned.
     */
    override fun skip(count: Long): Long {
        if (count < 0L) {
            return 0L
        }
        val stream = target as InputStream
        var remaining = count
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // Skipping made no progress; read a single byte to tell a stall from the end of the stream.
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return count - remaining
    }

    /**
     * Builds the fetcher from the ContentResolver held in target, which the cast allows to be
     * null, and the requested uri.
     */
    override fun createFetcher(uri: Uri): e_2 {
        return a_2(target as ContentResolver?, uri, 0)
    }

    /**
     * Asks the dispatcher for an updated top inset and builds a replaced snapshot only when it
     * differs, keeping left, right and bottom; otherwise the original snapshot goes through.
     * Example: top 24 and newTop 0 pass on a snapshot whose top is 0.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val top = insets.top()
        val newTop = (target as InsetsDispatcher).updateTopInset(insets, null)
        return CommandBarBinding.applyInsets(
            view,
            if (top != newTop) insets.replace(insets.left(), newTop, insets.right(), insets.bottom()) else insets
        )
    }

    /**
     * Returns 0 to 255; end of stream throws EndOfFileException instead of returning -1, so
     * callers never receive a sentinel.
     */
    override fun readUnsignedByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun get(): Any? {
        return target
    }

    /**
     * Big-endian: Kotlin evaluates the left operand first, so the first byte read fills the high
     * eight bits. Bytes 0x01 then 0x02 give 258.
     */
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    /**
     * ByteBuffer.wrap does not copy, so later changes to bytes show through the buffer.
     */
    override fun convert(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    /**
     * Fills buffer from index 0 until byteCount bytes are read or the stream ends. The exception
     * comes only when the stream was already at its end, so a short final read still returns its
     * count. Example: byteCount 8 with reads of 5 then -1 returns 5; byteCount 0 returns 0 without
     * reading.
     */
    override fun readBytes(byteCount: Int, buffer: ByteArray): Int {
        val stream = target as InputStream
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = stream.read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun onMarkerEvent(marker: MapMarker) {
        target as i_2
        i_2.q
    }

    /**
     * When the bar shows its menu, the panel is reported closed; otherwise the menu is reported
     * opened only if onPreparePanel with feature 0 accepts it.
     */
    override fun onMenuStateChanged(menu: MenuModel) {
        val holder = target as WindowCallbackHolder
        if (holder.barWrapper.barView.isMenuShowing()) {
            holder.callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (holder.callback.onPreparePanel(0, null, menu)) {
            holder.callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }

    /**
     * Looks up by descriptor first and then by key in the map held by target, such as the one the
     * kind 20 constructor creates; a missing inner map gives null rather than an exception.
     */
    fun lookup(descriptor: FormatDescriptor, key: StoreUpdate): Any? {
        val byKey = (target as Map<*, *>)[descriptor] as Map<*, *>?
        return byKey?.get(key)
    }

    fun currentState(): ProgressState {
        return (target as t_2<*>).value as ProgressState
    }

    /**
     * Never returns; it throws JsonIOException with target as its message, which may be null.
     */
    override fun createInstance(): Any? {
        throw JsonIOException(target as String?)
    }

    /**
     * Writes the flag as 1 or 0 into a parcel from the proxy and sends it with its own transaction
     * code; a RemoteException is rethrown as the unchecked RuntimeRemoteException.
     */
    fun updateSetting(enabled: Boolean) {
        try {
            val proxy: RemoteMapProxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 8)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Follows the same pattern as updateSetting, but always writes 0 and uses a different
     * transaction code.
     */
    fun resetSetting() {
        try {
            val proxy: RemoteMapProxy = target as MapSettingsProxy
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transact(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    // Initial and resettable states always give way, active ones only to a higher level, finished ones never.
    fun updateState(newState: ProgressState) {
        @Suppress("UNCHECKED_CAST")
        val flow = target as t_2<Any?>
        var current: Any?
        var updated: ProgressState
        // Reads the value and computes the successor anew on each pass, repeating until flow.i
        // returns true. Levels must be strictly higher: an active state at level 2 stays when the
        // new level is 2 and gives way at level 3.
        do {
            current = flow.value
            val state = current as ProgressState
            updated = when {
                state is ResettableState || state == InitialState -> newState
                state is ActiveState -> if (newState.level > state.level) newState else state
                state is FinishedState -> state
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.i(current, updated))
    }

    override fun then(task: PendingTask): Any? {
        return null
    }

    companion object {
        /**
         * Rejects null up front with a NullPointerException, then stores the instance through the
         * target constructor.
         */
        @JvmStatic
        fun of(instance: Any?): Delegate {
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return Delegate(instance)
        }
    }
}
