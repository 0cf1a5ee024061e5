/*
 * Bundles many unrelated helpers into one class whose behavior hangs on a single mutable target
 * slot. The kind-based constructor builds a target for a given kind, the other constructors store
 * one directly, and each method casts target to the type it needs. The helpers write protobuf
 * fields to a CodedOutputStream, choose font files and load them as typefaces, make a one-way
 * telemetry binder call, apply Reed-Solomon correction to byte blocks, copy values into a typed
 * map and keep a set of drawable state ids. A method only works on an instance whose target has
 * the type that method casts to; otherwise the cast fails at call time.
 */
package app.compat

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.k_2
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.Schema
import androidx.datastore.preferences.protobuf.b_2

import app.api.ApiV4Impl
import app.binder.BaseProxy
import app.client.ApiClient
import app.collections.TransformerList
import app.color.cam16.FontFamilyFilesEntry
import app.color.cam16.FontFileEntry
import app.concurrent.FutureBase
import app.decoding.ErrorCorrectionDecoder
import app.gateway.Delegate
import app.emoji.TextViewHelper
import app.fonts.TypefaceCallback
import app.futures.ResultFuture
import app.galois.requiredValue
import app.insets.InsetsBuilderApi29
import app.insets.InsetsBuilderApi30
import app.insets.InsetsBuilderBase
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.MultiLoaderFactory
import app.loader.TransformingLoader
import app.loaders.DelegateLoader
import app.mapdata.MapDataSource
import app.reflect.TypeHolder
import app.remote.HomeSetupViewModel
import app.requests.HandlerExecutor
import app.requests.Request
import app.requests.Response
import app.store.ListenerCallback
import app.store.StoreEmpty
import app.store.StoreHandle
import app.store.StoreSource
import app.support.DeliveryRunnable
import app.support.FontFileInfo
import app.tasks.CancelListener
import app.tasks.TaskCompletion
import app.telemetry.TelemetryClient
import app.telemetry.TelemetryService
import app.text.TypefaceTarget
import app.typeface.StyleExtractor
import app.typeface.TypefaceRegistry
import app.ui3.FragmentNavigator
import app.util.Preconditions
import app.work.WorkData

import com.datadog.android.rum.internal.domain.event.d_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException

import fi.melranex.refactor.ui.widget.common.CommonDrawableState

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import kotlin.math.abs

public class Wrapper : TypefaceCallback, LoaderFactory, HomeSetupViewModel, CancelListener, TypeHolder, StoreEmpty {

    /**
     * Chooses which target the kind-based constructor builds; after construction only
     * createFactory reads it, to choose between its two loader types.
     */
    @JvmField
    public val kind: Int

    /**
     * The one slot every method works through, so an instance is usable only by the methods whose
     * cast matches what it holds. updateStates replaces it with a new array or with null.
     */
    @JvmField
    public var target: Any? = null

    /**
     * Kinds not listed, including 0, get an empty ConcurrentHashMap, which is the map
     * createFromFontInfo records font families in.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                val sdk = Build.VERSION.SDK_INT
                // Picks the insets builder for the running SDK: one for 30 and above, one for
                // exactly 29, and the base builder below that.
                target = if (sdk >= 30) InsetsBuilderApi30() else if (sdk >= 29) InsetsBuilderApi29() else InsetsBuilderBase()
            }
            7 -> target = HashMap<Any?, Any?>()
            9 -> target = ArrayDeque<Any>()
            10 -> target = TransformerList(this, 10)
            // The Delegate is created first so the ApiV4Impl can be given it, then stored back as
            // its value, leaving the two referring to each other.
            11 -> target = Delegate().also { it.value = ApiV4Impl(it) }
            // Kind 18 starts with no target, like the constructor that sets only the kind.
            18 -> target = null
            19 -> target = DelegatingAdapter(100)
            // This decoder is the one correctErrors casts target to.
            20 -> target = ErrorCorrectionDecoder(requiredValue.codeField)
            else -> target = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Sets only the kind and leaves target null, the empty starting state that updateStates
     * accepts.
     */
    public constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    /**
     * Stores any target as given, for methods whose target no other constructor builds, such as a
     * Context, TaskCompletion or ResultFuture.
     */
    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds a MapDataSource under kind 0, while the kind-based constructor gives kind 0 a
     * ConcurrentHashMap, so kind alone does not tell what target holds.
     */
    public constructor(source: MapDataSource) {
        kind = 0
        target = source
    }

    public constructor(event: d_2) {
        kind = 12
        target = event
    }

    /**
     * The executor built from this handler is what postResponse later dispatches deliveries to.
     */
    public constructor(handler: Handler) {
        kind = 8
        target = HandlerExecutor(handler)
    }

    public constructor(output: CodedOutputStream) {
        kind = 5
        Internal.a(output, "output")
        target = output
        // Points the stream back at this wrapper; writeGroupField passes output.c to the schema,
        // so nested fields are written through this wrapper's methods.
        output.c = this
    }

    public constructor(view: TextView) {
        kind = 6
        Preconditions.checkNotNull(view, "textView cannot be null")
        target = TextViewHelper(view)
    }

    /**
     * Kind 10 gets a TransformingLoader over its TransformerList; every other kind casts target to
     * Delegate, which the kind-based constructor provides only for kind 11.
     */
    public override fun createFactory(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            10 -> TransformingLoader(target as TransformerList, 1)
            else -> DelegateLoader(target as Delegate)
        }
    }

    /** @see CodedOutputStream.K */
    public fun writeInt32Field(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).K(fieldNumber, value)
    }

    /** @see CodedOutputStream.T */
    public fun writeUInt64Field(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    }

    /** @see CodedOutputStream.M */
    public fun writeMessageField(fieldNumber: Int, schema: Schema<Any>, value: Any?) {
        (target as CodedOutputStream).M(fieldNumber, value as b_2, schema)
    }

    /** @see CodedOutputStream.G */
    public fun writeSFixed32Field(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    }

    /**
     * Registers a listener that holds both this wrapper and the new handle, then returns that same
     * handle to the caller.
     */
    override fun asFlow(source: StoreSource): Any {
        val handle = StoreHandle(source)
        source.addListener(ListenerCallback(0, this, handle))
        return handle
    }

    /**
     * Sends target as a one-way binder call with code 1 and no reply parcel, then completes the
     * task with a null result. If transact throws, the parcel is still recycled, but the
     * completion is never set and the exception propagates.
     */
    override fun transactRequest(client: ApiClient, result: Any?) {
        val telemetryClient: ApiClient = client as TelemetryClient
        val completion = result as TaskCompletion
        val service: BaseProxy = telemetryClient.getService() as TelemetryService
        val data = target as TelemetryData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // A leading int flags whether a TelemetryData follows, 0 for null and 1 followed by its
        // parcel form, so a null target is still sent as a valid call.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    /** @see CodedOutputStream.I */
    public fun writeFixed64Field(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    }

    /** ZigZag-encodes the value before writing it as an unsigned varint. */
    public fun writeSInt32Field(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).R(fieldNumber, (value shl 1) xor (value shr 31))
    }

    /** ZigZag-encodes the value before writing it as an unsigned varint. */
    public fun writeSInt64Field(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, (value shl 1) xor (value shr 63))
    }

    /** @see CodedOutputStream.R */
    public fun writeUInt32Field(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).R(fieldNumber, value)
    }

    /** @see CodedOutputStream.T */
    public fun writeInt64Field(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).T(fieldNumber, value)
    }

    /**
     * Chooses the entry closest to the style, creates its typeface, caches it under a resource uid
     * and records the family under the typeface's native handle in the target map. Returns null
     * when the entry list yields no choice; target must be the ConcurrentHashMap from the
     * kind-based constructor.
     */
    public fun createFromFontInfo(
        context: Context?,
        entry: FontFamilyFilesEntry,
        resources: Resources,
        style: Int,
    ): Typeface? {
        // TransformerList with code 3 supplies the weight and italic lookups that selectClosest
        // needs.
        val extractor = TransformerList(this, 3)
        val selectedFont = selectClosest(entry.entries, style, extractor) as FontFileEntry?
        if (selectedFont == null) return null
        val typeface: Typeface? = TypefaceRegistry.impl.createFromResourcesFontFile(
            context, resources, selectedFont.resourceId, selectedFont.fileName, style
        )
        if (typeface != null) {
            TypefaceRegistry.cache.put(
                TypefaceRegistry.createResourceUid(resources, selectedFont.resourceId, selectedFont.fileName, 0, style),
                typeface
            )
        }
        // The native handle of the typeface is the key under which the family is remembered.
        val nativeInstance: Long = if (typeface != null) {
            // Reads the private native_instance field by reflection; a missing or inaccessible
            // field is logged and treated as 0, so the typeface is still returned but the family
            // is not remembered.
            try {
                val nativeField = Typeface::class.java.getDeclaredField("native_instance")
                nativeField.isAccessible = true
                (nativeField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        } else {
            0L
        }
        // A zero handle means no typeface or a failed lookup, so nothing is stored under it.
        if (nativeInstance != 0L) {
            (target as ConcurrentHashMap<Long, FontFamilyFilesEntry>).put(nativeInstance, entry)
        }
        return typeface
    }

    override fun getType(): Type {
        return target as Type
    }

    /**
     * An empty array returns null before anything is opened. The chosen file's URI is opened
     * through the content resolver and handed to createFromInputStream; an IOException returns
     * null, and the finally block closes the stream even when opening failed and it is still null.
     */
    public fun createFromFontFamilyFiles(context: Context, files: Array<FontFileInfo>, style: Int): Typeface? {
        if (files.size < 1) return null
        var inputStream: InputStream? = null
        val family = findBestFont(style, files)
        try {
            inputStream = context.contentResolver.openInputStream(family!!.uri)
            return createFromInputStream(context, inputStream)
        } catch (e: IOException) {
            return null
        } finally {
            FragmentNavigator.closeQuietly(inputStream)
        }
    }

    /**
     * Copies the stream into a temp file and builds the typeface from that path. Returns null when
     * no temp file is available, when the copy reports failure or when creation throws a
     * RuntimeException; the temp file is deleted in every case.
     */
    public fun createFromInputStream(context: Context, `is`: InputStream?): Typeface? {
        val tempFile = FragmentNavigator.getTempFile(context)
        if (tempFile == null) return null
        var typeface: Typeface? = null
        try {
            if (FragmentNavigator.copyStreamToFile(tempFile, `is`)) typeface = Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
        return typeface
    }

    /**
     * Notifies with false only when applyTypeface returns true.
     */
    override fun onTypefaceLoaded(result: Typeface) {
        val typefaceTarget = target as TypefaceTarget
        if (typefaceTarget.applyTypeface(result)) typefaceTarget.notifyChanged(false)
    }

    /**
     * Follows the same temp-file route as createFromInputStream, but the bytes come from the
     * resource id.
     */
    public fun createFromResourcesFontFile(
        context: Context?, resources: Resources, resourceId: Int,
        path: String?, style: Int,
    ): Typeface? {
        val tempFile = FragmentNavigator.getTempFile(context)
        if (tempFile == null) return null
        var typeface: Typeface? = null
        try {
            if (FragmentNavigator.copyResourceToFile(tempFile, resources, resourceId)) typeface = Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
        return typeface
    }

    /**
     * An ErrorCorrectionDecoder built on this wrapper serves as the StyleExtractor; the weight
     * argument is read as style flags, so only its 1 and 2 bits matter.
     */
    public fun findBestFont(weight: Int, files: Array<FontFileInfo>): FontFileInfo? {
        return selectClosest(files, weight, ErrorCorrectionDecoder(this)) as FontFileInfo?
    }

    /**
     * Buckets the current configuration into 2 to 5 by dp size, checking the largest bucket first.
     * Example: smallest width 411, width 411 and height 891 fail the tests for 5 and 4 and return
     * 3, while width 540 with smallest width 540 returns 4. Target must be a Context.
     */
    public fun getScreenLayoutSize(): Int {
        val configuration = (target as Context).resources.configuration
        val width = configuration.screenWidthDp
        val height = configuration.screenHeightDp
        if (configuration.smallestScreenWidthDp > 600 || width > 600 || (width > 960 && height > 720) || (width > 720 && height > 960)) return 5
        else if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) return 4
        else if (width >= 360) return 3
        else return 2
    }

    /**
     * Returns whether the whole sequence matches the national number pattern of [desc];
     * an empty pattern never matches.
     */
    public fun matchesPhoneNumber(phoneNumber: CharSequence?, desc: Phonemetadata.PhoneNumberDesc): Boolean {
        val pattern = desc.o
        if (pattern.isEmpty()) {
            return false
        }
        // The compiled pattern comes from the DelegatingAdapter cache that the kind-based
        // constructor creates for kind 19.
        val matcher = (target as DelegatingAdapter).getCachedPattern(pattern).matcher(phoneNumber)
        return matcher.lookingAt() && matcher.matches()
    }

    /**
     * Marks the request delivered and tags it before dispatch, so both happen before the delivery
     * runnable can run on the executor.
     */
    public fun postResponse(request: Request, response: Response, runnable: k_2?) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as Executor).execute(DeliveryRunnable(request, response, runnable, 5))
    }

    /** Copies the entries into the target map, boxing primitive arrays; other types are rejected. */
    public fun putAll(values: HashMap<*, *>) {
        // Entries are copied one at a time, so an entry of unsupported type throws after earlier
        // entries were already written. Keys must be String or null, or the cast fails.
        for (entry in values.entries) {
            val key = entry.key as String?
            val value = entry.value
            val map = target as MutableMap<String?, Any?>
            // Null values are kept as null entries rather than skipped.
            if (value == null) {
                map[key] = null
                continue
            }
            val valueClass: Class<*> = value.javaClass
            // Class equality is exact: boxed primitives, String and arrays of those types pass
            // unchanged, but a subclass or an Object array holding strings does not match.
            if (valueClass == Boolean::class.javaObjectType || valueClass == Byte::class.javaObjectType
                || valueClass == Int::class.javaObjectType || valueClass == Long::class.javaObjectType
                || valueClass == Float::class.javaObjectType || valueClass == Double::class.javaObjectType
                || valueClass == String::class.java || valueClass == Array<Boolean>::class.java
                || valueClass == Array<Byte>::class.java || valueClass == Array<Int>::class.java
                || valueClass == Array<Long>::class.java || valueClass == Array<Float>::class.java
                || valueClass == Array<Double>::class.java || valueClass == Array<String>::class.java
            ) {
                map[key] = value
                continue
            }
            // Primitive arrays become boxed arrays; for example intArrayOf(1, 2) is stored as an
            // Array<Int> holding 1 and 2.
            when (valueClass) {
                BooleanArray::class.java -> map[key] = (value as BooleanArray).toTypedArray()
                ByteArray::class.java -> map[key] = (value as ByteArray).toTypedArray()
                IntArray::class.java -> map[key] = (value as IntArray).toTypedArray()
                LongArray::class.java -> map[key] = (value as LongArray).toTypedArray()
                FloatArray::class.java -> map[key] = (value as FloatArray).toTypedArray()
                DoubleArray::class.java -> map[key] = (value as DoubleArray).toTypedArray()
                else -> throw IllegalArgumentException("Key " + key + "has invalid type " + valueClass)
            }
        }
    }

    public override fun onCanceled() {
        (target as TaskCompletion).task.cancel()
    }

    /** @see CodedOutputStream.C */
    public fun writeBoolField(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).C(fieldNumber, value)
    }

    /** @see CodedOutputStream.E */
    public fun writeBytesField(fieldNumber: Int, value: ByteString) {
        (target as CodedOutputStream).E(fieldNumber, value)
    }

    /** @see CodedOutputStream.I */
    public fun writeDoubleField(fieldNumber: Int, value: Double) {
        // Writes the IEEE 754 bit pattern as a fixed 64-bit value; for example 1.0 becomes
        // 0x3FF0000000000000.
        val output = target as CodedOutputStream
        output.I(fieldNumber, value.toRawBits())
    }

    /** @see CodedOutputStream.K */
    public fun writeEnumField(fieldNumber: Int, enumValue: Int) {
        (target as CodedOutputStream).K(fieldNumber, enumValue)
    }

    /** @see CodedOutputStream.G */
    public fun writeSFixed32Value(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).G(fieldNumber, value)
    }

    /** @see CodedOutputStream.I */
    public fun writeFixed64Value(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).I(fieldNumber, value)
    }

    /** @see CodedOutputStream.G */
    public fun writeFloatField(fieldNumber: Int, value: Float) {
        // Writes the IEEE 754 bits as a fixed 32-bit value; for example 1.0f becomes 0x3F800000.
        val output = target as CodedOutputStream
        output.G(fieldNumber, value.toRawBits())
    }

    /** @see CodedOutputStream.Q */
    public fun writeGroupField(
        fieldNumber: Int, schema: Schema<Any>, value: Any?) {
        // The schema writes the message between the start and end tags through output.c, which the
        // stream constructor set to this wrapper.
        val output = target as CodedOutputStream
        val message = value as b_2
        output.Q(fieldNumber, 3) // Start group
        schema.e(message, output.c)
        output.Q(fieldNumber, 4) // End group
    }

    /**
     * Completes the future only when casValue swaps a null value for the failure; a future that
     * already holds a value or a failure stays as it was, and the exception is dropped.
     */
    public fun setException(e: Exception) {
        val future = target as ResultFuture
        val failure = androidx.concurrent.futures.a_2(e)
        if (FutureBase.atomicHelper.casValue(future, null, failure)) {
            FutureBase.complete(future)
        }
    }

    /**
     * Wraps the target map in WorkData and passes it to WorkData.toByteArray, whose returned bytes
     * are not kept, then returns the WorkData.
     */
    public fun createMap(): WorkData {
        return WorkData(target as Map<String, Any?>).also { WorkData.toByteArray(it) }
    }

    /**
     * Corrects one block in place. blockIndex 0 uses every byte from dataStart, while 1 and 2 take
     * the even or odd positions of an interleaved pair, halving both the buffer and the correction
     * count. Example: dataSize 10, eccSize 6 and blockIndex 1 read positions 0, 2, ..., 14 into 8
     * ints and decode with 3 correction codewords. A ReedSolomonException surfaces as a
     * ChecksumException.
     */
    @Throws(ChecksumException::class)
    public fun correctErrors(data: ByteArray, dataStart: Int, dataSize: Int, eccSize: Int, blockIndex: Int) {
        val numParityBytes = dataSize + eccSize
        val intData = IntArray(numParityBytes / if (blockIndex == 0) 1 else 2)
        for (i in 0 until numParityBytes) {
            if (blockIndex == 0 || i % 2 == blockIndex - 1) {
                // Masking with 0xFF turns signed bytes into values from 0 to 255.
                intData[i / if (blockIndex == 0) 1 else 2] = data[i + dataStart].toInt() and 0xFF
            }
        }
        try {
            (target as ErrorCorrectionDecoder).decode(intData, eccSize / if (blockIndex == 0) 1 else 2)
        } catch (re: ReedSolomonException) {
            throw ChecksumException.a()
        }
        // Stops at dataSize, so corrected error-correction bytes are not copied back; with
        // blockIndex 1 and dataSize 10 this writes positions 0, 2, 4, 6 and 8.
        for (i in 0 until dataSize) {
            if (blockIndex == 0 || i % 2 == blockIndex - 1) {
                data[i + dataStart] = intData[i / if (blockIndex == 0) 1 else 2].toByte()
            }
        }
    }

    /**
     * Adds or removes the state attribute in the target array. Target must be an IntArray or null,
     * and an empty result is stored as null rather than as an empty array.
     */
    public fun updateStates(add: Boolean, vararg commonDrawableStates: CommonDrawableState) {
        // Every state contributes the same state attribute.
        val newStates = commonDrawableStates.map { 2130969749 }.toSet()
        // Since every state maps to one id, newStates holds that id or, when no states are passed,
        // nothing.
        val currentStates = target as IntArray?
        target = if (add) {
            // distinct keeps the id from appearing twice when it is already present.
            if (currentStates != null) {
                (currentStates + newStates).distinct().toIntArray()
            } else {
                // Adding no states to a null array leaves it null.
                newStates.takeIf { it.isNotEmpty() }?.toIntArray()
            }
        } else {
            // Removing collapses duplicates in the current array and keeps the first-seen order of
            // the remaining ids.
            if (currentStates != null) {
                (currentStates.toSet() - newStates).toIntArray().takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }
    }

    public companion object {
        /**
         * Returns the candidate whose weight and italic state are closest to the style flags:
         * bit 1 asks for weight 700 instead of 400, bit 2 asks for italic.
         */
        @JvmStatic
        fun selectClosest(os: Array<out Any?>, targetStyle: Int, m: StyleExtractor): Any? {
            val targetWeight = if ((targetStyle and 1) == 0) 400 else 700
            val italic = (targetStyle and 2) != 0
            var best: Any? = null
            var bestScore = Integer.MAX_VALUE

            for (o in os) {
                // Doubling the weight gap makes any weight difference cost at least 2, more than
                // the 1 that an italic mismatch costs, so weight always decides first. Example:
                // style 3 asks for 700 italic; a 700 upright file scores 1 and a 600 italic one
                // scores 200, so the upright file wins.
                val weightDiff = abs(m.weightOf(o) - targetWeight) * 2
                val score = weightDiff + if (m.isItalic(o) == italic) 0 else 1
                // The strict comparison keeps the earlier candidate on ties, and an empty array
                // returns null.
                if (best == null || bestScore > score) {
                    best = o
                    bestScore = score
                }
            }

            return best
        }
    }
}
