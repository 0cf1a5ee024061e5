/*
 * Collects unrelated top-level helpers: flow wrappers and buffering, coroutine handler plumbing,
 * stream and ByteBuffer copying, HTTP and Koin key builders, theme attribute lookups, a grid
 * sampler, date-time conversions and seller config lookups. Most functions stand alone, but a few
 * chain together. collectWith runs mapLatest through withBufferSize and then collectUnit.
 * readAllBytes gathers chunks that concatChunks joins. resolveBoolean and resolveOrThrow both go
 * through resolveAttribute, and the date helpers all end in Instant.toLocalDateTime. The only
 * shared mutable state is the cached statusBarHeight, which getStatusBarHeight fills on first
 * success.
 */
package app.util3

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.SpecialEffectsController
import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse
import app.flow.core.DefinitionFlow
import app.flow.core.FailedSignal
import app.flow.core.FlowUtils
import app.flow.core.PendingDialogState
import app.flow.core.ReadOnlyFlow
import app.flow.core.ValueFlow
import app.flow2.ChannelFlowProducer
import app.flow2.ChannelProducerFactory
import app.flow2.UnitCollector
import app.flow3.TakeWhileFlow
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform
import dateformat.ComponentsFormatBuilder
import dateformat.ZoneIdField
import fi.melranex.sharedlogic.api.model.DynamicFlag
import fi.melranex.sharedlogic.api.model.Links
import fusion.FlowFusion
import app.constant.PriceNames
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessageBuilder
import java.nio.ByteBuffer
import java.time.DateTimeException
import java.time.temporal.ChronoUnit
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.BasicFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.FormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import kotlinx.datetime.internal.format.SignedFormatStructure
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.json.internal.CharMappings
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import stream.SourceInputStream

fun wrapFlow(
    function: (Any?, Any?) -> Boolean,
    flow: Flow<*>,
): TakeWhileFlow = TakeWhileFlow(flow, function, 4)

/**
 * A StateFlow is returned unchanged. Any other flow is wrapped in a DefinitionFlow unless it
 * already is one built from the same two FlowUtils instances, so repeated calls do not stack
 * wrappers.
 */
fun ensureContextPreserved(flow: Flow<*>): Flow<*> {
    if (flow is StateFlow<*>) {
        return flow
    }
    // Both defaults are compared by reference (===) below, so only these exact shared instances
    // count as a match; an equivalent but distinct function object still gets a new wrapper.
    val keySelector = FlowUtils.ReturnsInput
    val areEquivalent = FlowUtils.BuilderMapping
    // Reuse a wrapper that was already built with the same defaults
    if (flow is DefinitionFlow &&
        flow.block === areEquivalent &&
        flow.definitions === keySelector
    ) return flow
    // Only keySelector is passed to the new wrapper; areEquivalent serves solely in the identity
    // check above.
    return DefinitionFlow(flow, keySelector)
}

fun toUnconfinedFlow(flow: Flow<*>): PendingDialogState = PendingDialogState(flow, 0)

fun toPrefetchFlow(flow: Flow<*>): PendingDialogState = PendingDialogState(flow, 1)

/**
 * A FailedSignal collector makes this rethrow its stored error at once, before the upstream is
 * collected at all; any other collector gets a plain collect.
 */
suspend fun Flow<*>.collectSafely(collector: FlowCollector<Any?>) {

    if (collector is FailedSignal) {
        throw collector.error
    }
    collect(collector)

}

/**
 * Process-wide cache for getStatusBarHeight. 0 doubles as "not looked up yet", so when the
 * dimension is missing or really 0 the lookup is repeated on every call.
 */
var statusBarHeight = 0
fun getStatusBarHeight(context: Context): Int {
    if (statusBarHeight == 0) {
        // getIdentifier returns 0 when the platform has no such dimen resource, hence the
        // resourceId > 0 test below.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        }
        else {
            0
        }
    }
    return statusBarHeight
}


fun Flow<*>.toEmitterFlow(): ValueFlow = ValueFlow(this, 2)

fun Any?.toSingleFlow(): ValueFlow = ValueFlow(this, 1)

/**
 * Validates and normalizes the size, then either fuses it into an existing ChannelProducerFactory
 * or wraps this flow in a new ChannelFlowProducer. Example: count = Channel.CONFLATED becomes
 * RENDEZVOUS with DROP_OLDEST overflow, while count = 0 stays 0 with SUSPEND.
 */
fun Flow<*>.withBufferSize(
    count: Int,
): Flow<*> {
    var normalizedSize = count
    var normalizedOverflow = BufferOverflow.SUSPEND
    // BUFFERED and CONFLATED are negative sentinel constants, so they must be allowed by name; any
    // other negative count throws IllegalArgumentException with this message.
    require(normalizedSize >= 0 || normalizedSize == Channel.BUFFERED || normalizedSize == Channel.CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $normalizedSize"
    }
    // A conflated buffer is a rendezvous buffer that drops the oldest value
    if (normalizedSize == Channel.CONFLATED) {
        normalizedOverflow = BufferOverflow.DROP_OLDEST
        normalizedSize = Channel.RENDEZVOUS
    }

    return when {
        // Flows that already implement ChannelProducerFactory go through FlowFusion.fuse with the
        // normalized size and overflow instead of gaining a ChannelFlowProducer layer.
        this is ChannelProducerFactory<*> -> FlowFusion.fuse(this, null, normalizedSize, normalizedOverflow, 1)

        else -> ChannelFlowProducer(
            producer = this,
            count = normalizedSize,
            overflow = normalizedOverflow,
        )
    }
}

/**
 * Builds a shared flow sized from replay plus the buffer and overflow values in flowParams. It
 * then passes that flow, with scope, started and the upstream, to kotlinx.coroutines.flow.d_2.e,
 * and returns it wrapped in ReadOnlyFlow.
 */
fun produceFlow(
    replay: Int,
    scope: CoroutineScope,
    flow: Flow<*>,
    started: SharingStarted,
): ReadOnlyFlow {
    val flowParams = kotlinx.coroutines.flow.d_2.a(flow, replay)

    // The overflow value must be a BufferOverflow, or the cast throws ClassCastException; the same
    // replay count is passed here and into flowParams above.
    val sharedFlow = FlowUtils.createSharedFlow(replay, flowParams.bufferSize, flowParams.overflow as BufferOverflow)
    kotlinx.coroutines.flow.d_2.e(
        scope,
        flowParams.context as CoroutineContext,
        flowParams.flow as Flow<*>,
        sharedFlow,
        started,
        FlowUtils.NoValue,
    )
    return ReadOnlyFlow(sharedFlow)
}

/**
 * Built the same way as kotlinx transformLatest: each new upstream value cancels an operation
 * still running for the previous value. Emissions pass through a default BUFFERED channel that
 * suspends when full.
 */
fun Flow<Any?>.buildChannelFlow(
    operation: suspend FlowCollector<Any?>.(Any?) -> Unit,
): ChannelFlowTransformLatest<Any?, Any?> = ChannelFlowTransformLatest(
    operation,
    this,
    EmptyCoroutineContext,
    Channel.BUFFERED,
    BufferOverflow.SUSPEND,
)

/**
 * Same shape as kotlinx collectLatest: a new value cancels action if it is still running for the
 * previous one. The zero-size buffer keeps finished results from queueing before collectUnit
 * drains them.
 */
suspend fun Flow<*>.collectWith(action: suspend (Any?) -> Unit) {
    mapLatest(action).withBufferSize(0).collectUnit()
}

suspend fun Flow<*>.collectUnit() {
    collect(UnitCollector)
}

/**
 * Runs the undelivered-element handler; if it throws, the wrapped failure goes to the context's
 * exception handling via handleCoroutineException instead of propagating to the caller.
 */
fun callUndeliveredElement(function: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
    val exception = callUndeliveredElementCatchingException(function, element, null)
    if (exception != null) {
        handleCoroutineException(context, exception)
    }
}

/**
 * Returns undeliveredElementException unchanged when function succeeds, so passing null and
 * succeeding yields null. On failure, a new UndeliveredElementException wrapping the throwable is
 * returned if none was passed, or if the passed one already has that same throwable as its cause.
 * Otherwise the throwable is attached as suppressed to the passed exception, which is returned.
 */
fun callUndeliveredElementCatchingException(
    function: (Any?) -> Unit,
    element: Any?,
    undeliveredElementException: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        function(element)
    } catch (e: Throwable) {
        if (undeliveredElementException == null || undeliveredElementException.cause === e) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", e)
        }
        undeliveredElementException.addSuppressed(e)
    }
    return undeliveredElementException
}

/**
 * Equals 2147483639; readAllBytes stops allocating chunks once this many bytes are held, and
 * treats any further byte as too large.
 */
const val DefaultMaxExactReadSize = Int.MAX_VALUE - 8

private const val DefaultBufferSize = 8 * 1024
private const val MinBufferSize = 128

/**
 * Reads until end of stream into chunks of growing size, then joins them with concatChunks. The
 * first chunk is 128 bytes, because highestOneBit(0) is 0 and maxOf lifts that to MinBufferSize.
 * Sizes then grow fourfold below 4096 and twofold after: 128, 512, 2048, 8192, 16384. Example: a
 * 700-byte stream fills 128 and 512, puts 60 bytes into a 2048 chunk, then read returns -1 and
 * concatChunks(container, 700) joins them.
 */
fun SourceInputStream.readAllBytes(): ByteArray {
    val containerSize = 20
    val container = ArrayDeque<ByteArray>(containerSize)
    var bs = minOf(DefaultBufferSize, maxOf(MinBufferSize, Integer.highestOneBit(0) * 2))

    var total = 0
    var writePosition = 0

    while (total < DefaultMaxExactReadSize) {
        val byteArray = minOf(bs, DefaultMaxExactReadSize - total).let(::ByteArray)
            .also(container::add)

        val maxIndex = byteArray.size
        // A single read may return fewer bytes than asked, so this loop keeps reading until the
        // chunk is full or the stream ends; writePosition resets to 0 for each new chunk.
        while (writePosition < maxIndex) {
            val byteCount = read(byteArray, writePosition, (maxIndex - writePosition))
            // total counts only bytes actually read, so concatChunks trims the last, partly filled
            // chunk. An empty stream returns an empty array here with total 0.
            if (byteCount == -1) return concatChunks(container, total)
            writePosition += byteCount
            total += byteCount
        }

        // Computed in Long so that growth near Int.MAX_VALUE cannot wrap before the clamp below.
        val newBufferSize = bs.toLong() * if (bs < 4096) 4 else 2
        bs = when {
            newBufferSize > Int.MAX_VALUE -> Int.MAX_VALUE
            newBufferSize < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> newBufferSize.toInt()
        }
        writePosition = 0
    }

    // Reached only after exactly DefaultMaxExactReadSize bytes; one more readable byte means the
    // input does not fit, which is reported as OutOfMemoryError.
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    } else {
        return concatChunks(container, DefaultMaxExactReadSize)
    }
}

/**
 * Joins chunks in deque order into one array of exactly sizeLimit bytes, taking them off the deque
 * as it goes. The first chunk is returned as is when its length equals sizeLimit; otherwise copyOf
 * pads or truncates it, and later chunks fill the rest. Example: chunks 128, 512, 2048 with
 * sizeLimit 700 copy 512 bytes at 128 and 60 bytes at 640. With sizeLimit 0 the copy is empty and
 * the loop is skipped.
 */
fun concatChunks(
    deque: ArrayDeque<ByteArray>,
    sizeLimit: Int,
): ByteArray {
    if (deque.isEmpty()) return ByteArray(0)
    var firstArray = deque.remove()
    if (firstArray.size == sizeLimit) return firstArray

    var remaining = sizeLimit - firstArray.size
    firstArray = firstArray.copyOf(sizeLimit)
    while (remaining > 0) {
        // The deque must hold at least sizeLimit bytes in total; if it runs out first, remove
        // throws NoSuchElementException.
        val nextArray = deque.remove()
        val minLength = minOf(remaining, nextArray.size)
        val startPos = sizeLimit - remaining
        nextArray.copyInto(firstArray, startPos, 0, minLength)
        remaining -= minLength
    }
    return firstArray
}

fun isNotEqual(s: String, initialValue: String): Boolean {
    return initialValue != s
}

/**
 * The version is fixed when the component is built; the factory hands back that same
 * LibraryVersion, registered into the LibraryVersion set.
 */
fun createLibraryComponent(libraryName: String, version: String): Component<*> {
    val libraryVersion = LibraryVersion.create(libraryName, version)
    return Component.intoSetBuilder(LibraryVersion::class.java)
        .factory { libraryVersion }
        .build()
}

/**
 * Declares a required Context dependency, so the version string is only extracted when the
 * container runs the factory and supplies a Context.
 */
fun createContextComponent(
    libraryName: String,
    extractor: LibraryVersionComponent.VersionExtractor<Context>,
): Component<*> {
    val builder = Component.intoSetBuilder(LibraryVersion::class.java)
    builder.add(Dependency.required(Context::class.java))
    builder.factory { container ->
        LibraryVersion.create(libraryName, extractor.extract(container.get(Context::class.java)))
    }
    return builder.build()
}

/**
 * Maps a token-class byte to readable text; any code not listed, including 0, reads as "valid
 * token".
 */
fun describeToken(
    token: Byte,
): String = when (token.toInt()) {
    6 -> "start of the object '{'"
    7 -> "end of the object '}'"
    8 -> "start of the array '['"
    9 -> "end of the array ']'"
    5 -> "colon ':'"
    4 -> "comma ','"
    1 -> "quotation mark '\"'"
    2 -> "string escape sequence '\\'"
    127 -> "invalid token"
    10 -> "end of the input"
    else -> "valid token"
}

/**
 * Characters at or above '~' (code 126) skip the table and map to 0, which describeToken reports
 * as "valid token"; lower codes index CharMappings.CHAR_TO_TOKEN directly.
 */
fun charToTokenClass(c: Char): Byte = if (c < '~') CharMappings.CHAR_TO_TOKEN[c.code] else 0

/**
 * Copies destination.remaining() bytes starting at absolute index offset of this buffer, ignoring
 * this buffer's own position, and advances only the destination's position. Example: with 16 bytes
 * free in destination and offset 4, source bytes 4 to 19 are copied and destination.position grows
 * by 16.
 */
inline fun ByteBuffer.copyRemaining(
    destination: ByteBuffer,
    offset: Int,
) {
    val remaining = destination.remaining()
    // The direct array copy needs writable backing arrays on both buffers; arrayOffset is added on
    // both sides because either buffer may be a view into a larger array.
    if (hasArray() && !isReadOnly &&
        destination.hasArray() && !destination.isReadOnly
    ) {
        val position = destination.position()

        array().copyInto(
            destination = destination.array(),
            destinationOffset = position + destination.arrayOffset(),
            startIndex = offset + arrayOffset(),
            endIndex = arrayOffset() + offset + remaining,
        )
        destination.position(position + remaining)
    } else {
        // The duplicate shares content but has its own position and limit, so this buffer's
        // markers stay untouched. The limit is set before the position so that an offset beyond
        // the old limit is not rejected.
        val copy = duplicate()
        copy.limit(offset + remaining)
        copy.position(offset)
        destination.put(copy)
    }
}

/**
 * Returns a view of size bytes starting at absolute offset, sharing content with this buffer while
 * leaving its position and limit unchanged. Position is set before limit, so offset must not
 * exceed the current limit, and offset + size must not exceed capacity.
 */
fun ByteBuffer.slice(offset: Int, size: Int): ByteBuffer {
    val newBuffer = duplicate()
    newBuffer.position(offset)
    newBuffer.limit(offset + size)
    val clear = newBuffer.slice()
    return clear
}

/**
 * append adds another Accept value rather than replacing an existing one.
 */
fun setAcceptHeader(builder: HttpMessageBuilder, contentType: ContentType) {
    builder.headers.append(HttpHeaders.Accept, contentType.toString())
}

/**
 * A null headerValue adds nothing; a repeated name gets an extra value appended.
 */
fun setHeader(builder: HttpMessageBuilder, name: String, headerValue: String?) {
    headerValue?.also { builder.headers.append(name, headerValue.toString()) }
}

/**
 * Null values are skipped; any other value is sent as its toString().
 */
fun setParameter(builder: HttpRequestBuilder, name: String, value: Any?) {
    value?.also { builder.url.parameters.append(name, value.toString()) }
}

const val DEFAULT_ZERO = 0

/**
 * The key is the full class name, the qualifier value and the scope qualifier, joined by colons.
 * Without a type qualifier the middle part is empty, giving "Name::scope", and the scope part
 * comes from its toString().
 */
fun indexKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val value = typeQualifier?.value ?: ""
    return clazz.getFullName() + ":" + value + ":" + scopeQualifier
}

/**
 * Lower-casing makes ".PDF" match, but the text must end in .pdf, so a trailing query or fragment
 * gives false, as does any string URLUtil.isValidUrl rejects.
 */
fun String.isPdfUrl(): Boolean {
    return URLUtil.isValidUrl(this) && lowercase(Locale.ROOT).endsWith(".pdf", false)
}

/**
 * Resolves with resolveRefs true, so an attribute pointing at another resource yields the final
 * value; null means the theme does not set the attribute.
 */
fun resolveAttribute(attr: Int, context: Context): TypedValue? {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        return value
    }
    return null
}

/**
 * Falls back to defaultValue both when the attribute is unset and when it resolves to any type
 * other than TYPE_INT_BOOLEAN.
 */
fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(attr, context)
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        return value.data != 0
    }
    return defaultValue
}

/**
 * Same lookup as resolveAttribute, but an unset attribute throws IllegalArgumentException naming
 * componentName and the attribute's resource name.
 */
fun resolveOrThrow(attr: Int, context: Context, componentName: String): TypedValue {
    return resolveAttribute(attr, context) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            componentName,
            context.resources.getResourceName(attr),
        )
    )
}

/**
 * Samples a dimensionX by dimensionY grid of cell centres through transform and reads each from
 * image into a new BitMatrix. For each row it fills x,y pairs, maps them to image pixels, clamps
 * stray points at both ends of the row onto the border, then copies the set bits. A non-positive
 * dimension, or a point more than one pixel outside the image, raises NotFoundException.
 */
@Throws(NotFoundException::class)
fun sampleGrid(
    image: BitMatrix,
    dimensionX: Int,
    dimensionY: Int,
    transform: PerspectiveTransform,
): BitMatrix {
    if (dimensionX <= 0 || dimensionY <= 0) {
        throw NotFoundException.getNotFoundInstance()
    }
    val bits = BitMatrix(dimensionX, dimensionY)
    // Two floats per column, x then y, so max is twice dimensionX.
    val max = dimensionX * 2
    val points = FloatArray(max)
    for (y in 0 until dimensionY) {
        val rowCenter = y + 0.5f
        var x = 0
        while (x < max) {
            // x / 2 is integer division, so the pairs at 0, 2 and 4 get column centres 0.5, 1.5
            // and 2.5.
            points[x] = x / 2 + 0.5f
            points[x + 1] = rowCenter
            x += 2
        }
        transform.transformPoints(points)

        // Points just outside the image are moved back onto its border
        val width = image.width
        val height = image.height
        // The forward scan stops at the first point that needed no nudging, so only runs of points
        // at the row's ends are checked; the backward scan below does the same from the right.
        var nudged = true
        var offset = 0
        while (offset < max - 1 && nudged) {
            // toInt truncates toward zero, so -1 stands for values in (-2, -1] and width for
            // values in [width, width + 1); values in (-1, 0) already truncate to 0 and pass.
            val pointX = points[offset].toInt()
            val pointY = points[offset + 1].toInt()
            if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                throw NotFoundException.getNotFoundInstance()
            }
            nudged = false
            if (pointX == -1) {
                points[offset] = 0.0f
                nudged = true
            } else if (pointX == width) {
                points[offset] = (width - 1).toFloat()
                nudged = true
            }
            if (pointY == -1) {
                points[offset + 1] = 0.0f
                nudged = true
            } else if (pointY == height) {
                points[offset + 1] = (height - 1).toFloat()
                nudged = true
            }
            offset += 2
        }
        nudged = true
        // Starts at the last pair's x index and walks back two floats at a time.
        offset = max - 2
        while (offset >= 0 && nudged) {
            val pointX = points[offset].toInt()
            val pointY = points[offset + 1].toInt()
            if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                throw NotFoundException.getNotFoundInstance()
            }
            nudged = false
            if (pointX == -1) {
                points[offset] = 0.0f
                nudged = true
            } else if (pointX == width) {
                points[offset] = (width - 1).toFloat()
                nudged = true
            }
            if (pointY == -1) {
                points[offset + 1] = 0.0f
                nudged = true
            } else if (pointY == height) {
                points[offset + 1] = (height - 1).toFloat()
                nudged = true
            }
            offset -= 2
        }

        var index = 0
        while (index < max) {
            // Interior points are not range-checked above, so an index error from image.get is
            // turned into NotFoundException here.
            try {
                if (image.get(points[index].toInt(), points[index + 1].toInt())) {
                    bits.set(index / 2, y)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                throw NotFoundException.getNotFoundInstance()
            }
            index += 2
        }
    }
    return bits
}

/**
 * Adds a single basic field holding the time zone identifier to the builder's format.
 */
fun appendTimeZoneId(builder: ComponentsFormatBuilder) {
    builder.addFormatStructure(BasicFormatStructure(ZoneIdField()))
}

/**
 * Walks the format tree depth first and adds the directive of every BasicFormatStructure in order.
 * Constants add nothing, alternatives contribute the main format before the others, signed and
 * optional wrappers are looked through, and unknown structure types are ignored.
 */
fun collectBasicFormats(builder: ListBuilder<Any?>, format: FormatStructure<*>) {
    when (format) {
        is BasicFormatStructure<*> -> builder.add(format.directive)
        is ConcatenatedFormatStructure<*> -> {
            for (item in format.formats) {
                collectBasicFormats(builder, item)
            }
        }
        is ConstantFormatStructure<*> -> {}
        is SignedFormatStructure<*> -> collectBasicFormats(builder, format.format)
        is AlternativesParsingFormatStructure<*> -> {
            collectBasicFormats(builder, format.mainFormat)
            for (item in format.formats) {
                collectBasicFormats(builder, item)
            }
        }
        is OptionalFormatStructure<*> -> collectBasicFormats(builder, format.format)
        else -> {}
    }
}

fun String.parseInstant(): Instant = Instant.parse(this)

/**
 * Converts through java.time; an instant outside its supported range throws DateTimeException,
 * which is rethrown as DateTimeArithmeticException.
 */
fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
    try {
        val time = java.time.LocalDateTime.ofInstant(toJavaInstant(), timeZone.zoneId)
        return LocalDateTime(time)
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}

fun toSystemLocalDateTime(instant: Instant): LocalDateTime {
    return instant.toLocalDateTime(TimeZone.currentSystemDefault())
}

/**
 * The text must name an instant including its offset; the result is that moment seen in the system
 * time zone current at call time.
 */
fun parseLocalDateTime(s: String): LocalDateTime {
    val timeZone = TimeZone.currentSystemDefault()
    return Instant.parse(s).toLocalDateTime(timeZone)
}

/**
 * The UTC clock only supplies the current instant; the date comes from the system default zone, so
 * near midnight it can differ from the UTC date.
 */
fun today(): LocalDate {
    val instant = java.time.Clock.systemUTC().instant()
    val now = instant.toKotlinInstant()
    return now.toLocalDateTime(TimeZone.currentSystemDefault()).date
}

/**
 * Writes through Gson's built-in JsonElement adapter; the writer is not flushed or closed here.
 */
fun writeJson(element: JsonElement, writer: JsonWriter) {
    TypeAdapters.JSON_ELEMENT.write(writer, element)
}

/**
 * Prefix checks are case sensitive and tried in the order kw_, minute_, initial. Anything else is
 * lower-cased and compared with each PriceNames key, falling back to price_unknown. Example:
 * "minute_rate" gives price_per_minute, while "Minute_rate" skips the prefix test and matches only
 * if some key equals "minute_rate".
 */
fun priceNameOf(name: String): PriceNames {
    return when {
        name.startsWith("kw_", false) -> PriceNames.price_per_kwh
        name.startsWith("minute_", false) -> PriceNames.price_per_minute
        name.startsWith("initial", false) -> PriceNames.price_initial_charge_fee
        else -> PriceNames.values().firstOrNull { name.lowercase(Locale.ROOT) == it.key }
            ?: PriceNames.price_unknown
    }
}

/**
 * A VISIBLE view with alpha 0 counts as INVISIBLE, so this check must stay before the visibility
 * mapping; any visibility other than the three constants throws.
 */
fun operationStateOf(view: View): SpecialEffectsController.Operation.State {
    if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
        return SpecialEffectsController.Operation.State.INVISIBLE
    }
    return when (val visibility = view.visibility) {
        View.VISIBLE -> SpecialEffectsController.Operation.State.VISIBLE
        View.INVISIBLE -> SpecialEffectsController.Operation.State.INVISIBLE
        View.GONE -> SpecialEffectsController.Operation.State.GONE
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}

/**
 * Reuses the dispatcher behind an executor that already came from an
 * ExecutorCoroutineDispatcherImpl instead of wrapping it again; all other executors get a new one.
 */
fun Executor.toCoroutineDispatcher(): ExecutorCoroutineDispatcherImpl {
    if (this is DispatcherExecutor) {
        (dispatcher as? ExecutorCoroutineDispatcherImpl)?.let { return it }
    }
    return ExecutorCoroutineDispatcherImpl(this)
}

fun DurationUnit.toChronoUnit(): ChronoUnit = when (this) {
    DurationUnit.NANOSECONDS -> ChronoUnit.NANOS
    DurationUnit.MICROSECONDS -> ChronoUnit.MICROS
    DurationUnit.MILLISECONDS -> ChronoUnit.MILLIS
    DurationUnit.SECONDS -> ChronoUnit.SECONDS
    DurationUnit.MINUTES -> ChronoUnit.MINUTES
    DurationUnit.HOURS -> ChronoUnit.HOURS
    DurationUnit.DAYS -> ChronoUnit.DAYS
}

/**
 * A null receiver or any missing level of data, app or links gives null; the lookup key comes from
 * links.key.
 */
fun SellerAssetConfigResponse?.getLinkValue(links: Links): String? {
    return this?.data?.app?.links?.get(links.key)
}

fun SellerAssetConfigResponse?.getConfigValue(asset: ImageAsset): String? {
    return this?.data?.app?.images?.get(asset.toKey())
}

fun SellerAssetConfigResponse?.getPrimaryValues(): HashMap<String, String>? {
    return this?.data?.app?.colors
}

/**
 * Null when data or general is missing; otherwise only the exact strings "true" or "1" give true,
 * and an absent key gives false.
 */
fun SellerAssetConfigResponse.isServiceTerminationAlert(): Boolean? {
    val general = this.data?.general ?: return null
    val value = general["guiServiceTerminationAlert"]
    return value == "true" || value == "1"
}

/**
 * Null when the receiver, data or app is missing, but a missing flags map or key gives false, not
 * null; only "true" or "1" enable the flag.
 */
fun SellerAssetConfigResponse?.isDynamicFlagEnabled(flag: DynamicFlag): Boolean? {
    val app = this?.data?.app ?: return null
    val value = app.flags?.get(flag.key)
    return value == "true" || value == "1"
}
