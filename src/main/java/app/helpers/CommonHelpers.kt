/*
 * Static helpers with no shared state, grouped in one companion object and exposed to Java callers
 * as statics. They cover DOM namespace lookup and XML serialization through an XmlWriter, Volley
 * queue setup, hashing, and the bit-mask and buffer arithmetic used by serialization and byte I/O.
 * They also handle coroutine jobs, a named single-thread executor, Android attribute, ripple and
 * input-field styling, view model resolution from a Koin scope, and payment intent building.
 * writeElement drives writeAttribute and recurses into child elements; the short aliases at the
 * end forward unchanged to the helpers above them.
 */
package app.helpers

import android.animation.Animator
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.coroutines.BaseViewModel
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.datetime.format.DateTimeFormatBuilder
import nl.adaptivity.xmlutil.XmlWriter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.w3c.dom.Attr
import org.w3c.dom.CDATASection
import org.w3c.dom.Comment
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.ProcessingInstruction
import org.w3c.dom.Text
import ripple.RippleAttachListener
import ripple.RippleViewModel as RippleView
import app.ui3.ActivityResultOwner
import fi.melranex.features.ixretra.HomeSetupViewModel
import fi.melranex.features.ixretra.setupStore
import segments.SegmentMarkers
import segments.SegmentNode
import androidx.appcompat.widget.TintTypedArray
import androidx.transition.Transition as TariffLoginListener
import androidx.transition.TransitionValues as ColorResolver
import java.util.concurrent.ThreadFactory
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.datetime.format.Padding
import kotlinx.serialization.MissingFieldException

/**
 * Subclasses supply the four abstract display hooks; every concrete helper lives in the companion
 * and needs no instance.
 */
abstract class CommonHelpers {

    abstract fun setDisplayMode(displayMode: Int)

    abstract fun applyTypeface(typeface: Typeface?, isSynchronous: Boolean)

    abstract fun applyBackgroundColor(backgroundColor: ColorResolver)

    abstract fun measureTransition(transition: ViewGroup, listener: TariffLoginListener, startDelay: ColorResolver, duration: ColorResolver): Long

    companion object {

        const val BASE_VALUE = 0

        /**
         * Resolves the namespace bound to [prefix] by walking the element and its ancestors.
         */
        @JvmStatic
        fun lookupNamespaceUri(node: Node, prefix: String): String? {
            // result stays null for any node that is not an element, so reaching the Document or
            // another non-element node ends the walk with null.
            var result: String? = null
            if (node.nodeType == Node.ELEMENT_NODE) {
                val element = node as Element
                val attributes = element.attributes
                val matches = ArrayList<Attr>()
                for (i in 0 until attributes.length) {
                    val attr = attributes.item(i) as Attr
                    // Two declaration forms match: an empty prefix matches the default-namespace
                    // attribute xmlns, and any other prefix matches xmlns:prefix. For example,
                    // prefix "a" with xmlns:a="urn:x" on this element returns "urn:x" without
                    // visiting ancestors.
                    if (prefix == "" && attr.localName == "xmlns" || attr.prefix == "xmlns" && attr.localName == prefix) {
                        matches.add(attr)
                    }
                }
                // Only the first matching declaration on the nearest element counts, so a
                // redeclaration on a child hides the same prefix on its ancestors.
                val value = matches.firstOrNull()?.value
                if (value != null) {
                    return value
                }
                val parentNode = element.parentNode
                if (parentNode != null) {
                    // Recurses toward the root; the recursion ends when the parent is no longer an
                    // element.
                    result = lookupNamespaceUri(parentNode, prefix)
                }
            }
            return result
        }

        /**
         * Finds a prefix bound to [namespaceUri] that is not shadowed by a declaration already
         * seen on a descendant; seen prefixes are collected in [seenPrefixes].
         */
        @JvmStatic
        fun findPrefix(element: Element, namespaceUri: String?, seenPrefixes: LinkedHashSet<String?>): String? {
            val attributes = element.attributes
            if (attributes != null) {
                for (i in 0 until attributes.length) {
                    val attr = attributes.item(i) as Attr
                    if (attr.prefix == "xmlns") {
                        // A binding is accepted only if no nearer element already declared that
                        // prefix. Example: the child has xmlns:a="urn:y" and its parent has
                        // xmlns:a="urn:x". Searching for urn:x from the child records "a", so the
                        // parent's a is rejected, and the result is null unless another prefix
                        // binds urn:x.
                        if (attr.value == namespaceUri && !seenPrefixes.contains(attr.localName)) {
                            return attr.localName
                        }
                        // Records the prefix even when its value does not match, so declarations
                        // higher up with the same prefix are skipped; the full attribute name
                        // stands in when localName is null.
                        seenPrefixes.add(attr.localName ?: attr.name)
                    } else {
                        val attrPrefix = attr.prefix
                        // An unprefixed xmlns attribute is the default-namespace declaration; it
                        // is tracked under the empty string "".
                        if ((attrPrefix == null || attrPrefix.isBlank()) && attr.localName == "xmlns") {
                            if (attr.value == namespaceUri && !seenPrefixes.contains("")) {
                                return ""
                            }
                            seenPrefixes.add("")
                        }
                    }
                }
            }
            val parent = element.parentNode as? Element
            // The walk stops at the first ancestor that is not an element and returns null.
            return if (parent != null) findPrefix(parent, namespaceUri, seenPrefixes) else null
        }

        @JvmStatic
        fun newRequestQueue(context: Context): RequestQueue {
            // HurlStack performs requests over HttpURLConnection, and BasicNetwork wraps it for
            // the queue.
            val network = BasicNetwork(HurlStack())
            val applicationContext = context.applicationContext
            // The cache directory is built from the application context, so the supplier holds no
            // reference to the possibly shorter-lived context passed in.
            val cacheDirSupplier = DiskBasedCache.FileSupplier { File(applicationContext.cacheDir, "volley") }
            val queue = RequestQueue(DiskBasedCache(cacheDirSupplier), network)
            // Stops any running dispatchers, then starts the cache worker and one network worker
            // per slot.
            queue.start()
            return queue
        }

        @JvmStatic
        fun resetInputError(
            text: CharSequence,
            inputEditText: TextInputEditText,
            errorView: TextView,
            inputContainerView: TextInputLayout
        ) {
            if (errorView.visibility != View.GONE) {
                errorView.visibility = View.GONE
            }
            val context = inputContainerView.context
            // The hint colour is chosen again on each call from whether the field has focus at
            // that moment.
            val colorRes = if (inputEditText.hasFocus()) 2131099676 else 2131100922
            inputContainerView.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
        }

        @JvmStatic
        fun roundHalfAway(value: Float): Int = (value + if (value < 0.0f) -0.5f else 0.5f).toInt()

        @JvmStatic
        fun writeToFile(path: String, data: ByteArray) {
            val f = File(path)
            // Missing parent directories are created first so that createNewFile does not fail on
            // a fresh path.
            f.parentFile?.mkdirs()
            f.createNewFile()
            // Opening the stream truncates an existing file, so the file ends up holding exactly
            // data; use closes the stream even if write throws.
            f.outputStream().use {
                it.write(data)
            }
        }

        @JvmStatic
        fun appendHour(builder: DateTimeFormatBuilder.WithTime) {
            // Zero padding always gives two digits, so 7 prints as "07"; appendMinute and
            // appendSecond below follow the same rule.
            builder.hour(Padding.ZERO)
        }

        @JvmStatic
        fun writeAttribute(writer: XmlWriter, attr: Attr) {
            val namespaceUri = attr.namespaceURI
            // Nodes created without namespace support have a null localName, so the qualified name
            // is used instead.
            val localName = attr.localName ?: attr.name
            writer.attribute(namespaceUri, localName, attr.prefix, attr.value)
        }

        @JvmStatic
        fun writeElement(writer: XmlWriter, element: Element) {
            val namespaceUri = element.namespaceURI
            val localName = element.localName ?: element.tagName
            // All attributes are written right after startTag and before any child content, which
            // is the order the writer needs.
            writer.startTag(namespaceUri, localName, element.prefix)
            val attributes = element.attributes
            for (i in 0 until attributes.length) {
                writeAttribute(writer, attributes.item(i) as Attr)
            }
            val children = element.childNodes
            for (i in 0 until children.length) {
                val node = children.item(i)
                // Children are written depth-first in document order, so the output keeps the
                // DOM's nesting and sequence.
                when (node.nodeType) {
                    Node.ELEMENT_NODE -> writeElement(writer, node as Element)

                    Node.ATTRIBUTE_NODE -> writeAttribute(writer, node as Attr)

                    Node.CDATA_SECTION_NODE -> {
                        val cdata = node as CDATASection
                        writer.cdsect(cdata.textContent!!)
                    }

                    Node.TEXT_NODE -> {
                        val textNode = node as Text
                        writer.text(textNode.textContent!!)
                    }

                    Node.COMMENT_NODE -> {
                        val commentNode = node as Comment
                        writer.comment(commentNode.textContent!!)
                    }

                    Node.PROCESSING_INSTRUCTION_NODE -> {
                        val pi = node as ProcessingInstruction
                        // Target and data are joined by one space; null data gives "target " with
                        // a trailing space.
                        writer.processingInstruction("${pi.target} ${pi.textContent ?: ""}")
                    }

                    else -> throw IllegalArgumentException("Can not serialize node: $node")
                }
            }
            // The end tag repeats the namespace, name and prefix of the start tag so the pair
            // matches.
            writer.endTag(namespaceUri, localName, element.prefix)
        }

        @JvmStatic
        fun sha1Hex(url: String): String {
            // An empty input returns an empty string without hashing.
            if (url.isEmpty()) {
                return ""
            }
            val digest = if (url.isNotEmpty()) {
                try {
                    val md = MessageDigest.getInstance("SHA-1")
                    // Kotlin's toByteArray() encodes as UTF-8, so the same URL always gives the
                    // same digest on any device.
                    md.update(url.toByteArray())
                    md.digest()
                } catch (e: NoSuchAlgorithmException) {
                    // If SHA-1 is unavailable, the empty digest makes the method return "".
                    ByteArray(0)
                }
            } else {
                ByteArray(0)
            }
            val formatter = StringBuilder(digest.size * 2)
            for (b in digest) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 prints as "ff" rather
                // than a negative value. A 20-byte SHA-1 digest gives 40 hex characters.
                formatter.append(String.format(Locale.US, "%02x", b.toInt() and 0xff))
            }
            return formatter.toString()
        }

        @JvmStatic
        fun sum(values: IntArray): Int {
            // The total wraps on overflow without an error: Int.MAX_VALUE plus 1 gives
            // Int.MIN_VALUE.
            var total = 0
            for (value in values) {
                total += value
            }
            return total
        }

        /**
         * Collects the names of the fields set in [goldenMask] but missing from [seen] and throws.
         */
        @JvmStatic
        fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
            val missingFields = ArrayList<String>()
            // The bits that are required but unseen are kept. Example: goldenMask 0b0110 with seen
            // 0b0010 leaves 0b0100, so the missing name is element 2.
            var missingFieldsBits = goldenMask and seen.inv()
            // All 32 bit positions are scanned; ushr shifts in zeros, so a set sign bit is not
            // copied down and checked again.
            for (i in 0 until 32) {
                if ((missingFieldsBits and 1) != 0) {
                    missingFields.add(descriptor.getElementName(i))
                }
                missingFieldsBits = missingFieldsBits ushr 1
            }
            // Always throws, even when no bit is missing; the exception then carries an empty name
            // list.
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        /**
         * Copies up to [maxSize] readable bytes of [source] to the end of [destination],
         * releasing the end gap of [destination] when needed.
         */
        @JvmStatic
        fun appendBuffer(destination: Buffer, source: Buffer, maxSize: Int): Int {
            // Never copies more than the source holds or maxSize allows.
            val size = Math.min(source.writePosition - source.readPosition, maxSize)
            val limit = destination.limit
            val writePosition = destination.writePosition
            val writeRemaining = limit - writePosition
            // The slow path runs only when the space before the limit is no larger than size. The
            // room counted there is writeRemaining plus the end gap, which is capacity minus
            // limit.
            if (writeRemaining <= size) {
                val capacity = destination.capacity
                if (capacity - limit + writeRemaining < size) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                // Example: capacity 100, limit 92, writePosition 90, size 5. The room is 2 + 8 =
                // 10, which is enough, and 90 + 5 - 92 = 3 is positive, so the end gap is reserved
                // as zero and the limit moves out to the capacity.
                if (writePosition + size - limit > 0) {
                    destination.reserveEndGap(0)
                }
            }
            // Bytes are copied from the source's read position to the destination's write
            // position; the source then drops exactly that many bytes and the destination commits
            // them, so both positions advance by size.
            source.memory.copyTo(destination.memory, source.readPosition, size, writePosition)
            source.discardExact(size)
            destination.commitWritten(size)
            return size
        }

        @JvmStatic
        fun newJob(): Job = Job(null)

        @JvmStatic
        fun rethrowCopy(e: Throwable) {
            var copy: Throwable? = null
            try {
                // Any failure inside the copy attempt is swallowed; a null copy or such a failure
                // makes the method rethrow the original.
                copy = io.ktor.utils.io.tryCopyException(e, e)
            } catch (ignored: Throwable) {
            }
            // The method always ends by throwing; it never returns normally.
            throw copy ?: e
        }

        /**
         * Waits for all [deferreds] and returns their results.
         */
        @JvmStatic
        suspend fun awaitAll(deferreds: List<Deferred<*>>): List<Any?> {
            // An empty list returns at once, without suspending.
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            // Results come back in list order; if any deferred fails, the call throws that
            // failure.
            return deferreds.awaitAll()
        }

        @JvmStatic
        fun newSingleThreadExecutor(name: String): ExecutorService {
            // Threads are named name1, name2 and so on; a replacement worker for a thread that
            // died gets the next number.
            val threadCount = AtomicLong(1L)
            val defaultThreadFactory = ThreadFactory { runnable ->
                Executors.defaultThreadFactory().newThread(runnable).apply { setName(name + threadCount.getAndIncrement()) }
            }

            // A single worker thread; tasks submitted after shutdown are silently discarded.
            val threadPoolExecutor = Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(
                    /* corePoolSize= */ 1,
                    /* maximumPoolSize= */ 1,
                    /* keepAliveTime= */ 0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>(),
                    defaultThreadFactory,
                    ThreadPoolExecutor.DiscardPolicy()
                )
            )

            // When the runtime shuts down, the hook stops intake and waits up to two seconds for
            // queued work; tasks still running after that are not waited for.
            Runtime.getRuntime().addShutdownHook(
                Thread(
                    {
                        threadPoolExecutor.shutdown()
                        threadPoolExecutor.awaitTermination(2, TimeUnit.SECONDS)
                    },
                    "Crashlytics Shutdown Hook for $name"
                )
            )

            return threadPoolExecutor
        }

        @JvmStatic
        fun cancel(context: CoroutineContext, cause: CancellationException?) {
            // A context with no Job is left untouched.
            val job = context[Job]
            job?.cancel(cause)
        }

        @JvmStatic
        fun endSilently(animator: Animator) {
            // Listeners are removed before end() so that end() jumps to the final values without
            // notifying them.
            animator.removeAllListeners()
            animator.end()
        }

        /**
         * Compares two arrays element by element, descending into nested and primitive arrays.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        @JvmStatic
        fun areIdentical(array1: Array<*>?, array2: Array<*>?): Boolean {
            // Also true when both arrays are null.
            if (array1 === array2) {
                return true
            }
            if (array1 == null || array2 == null || array1.size != array2.size) {
                return false
            }
            for (i in array1.indices) {
                val first = array1[i]
                val second = array2[i]
                // Identical references, including two nulls, count as equal without further
                // checks.
                if (first === second) {
                    continue
                }
                if (first == null || second == null) {
                    return false
                }
                // Nested object arrays are compared recursively. For example,
                // arrayOf(intArrayOf(1, 2)) equals another arrayOf(intArrayOf(1, 2)) here even
                // though == compares the inner arrays by reference.
                if (first is Array<*> && second is Array<*>) {
                    if (!areIdentical(first, second)) return false
                } else if (first is ByteArray && second is ByteArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is ShortArray && second is ShortArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is IntArray && second is IntArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is LongArray && second is LongArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is FloatArray && second is FloatArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is DoubleArray && second is DoubleArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is CharArray && second is CharArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is BooleanArray && second is BooleanArray) {
                    if (!Arrays.equals(first, second)) return false
                } else if (first is UByteArray && second is UByteArray) {
                    // Unsigned arrays are compared through their signed backing arrays, which hold
                    // the same bits.
                    if (!Arrays.equals(first.asByteArray(), second.asByteArray())) return false
                } else if (first is UShortArray && second is UShortArray) {
                    if (!Arrays.equals(first.asShortArray(), second.asShortArray())) return false
                } else if (first is UIntArray && second is UIntArray) {
                    if (!Arrays.equals(first.asIntArray(), second.asIntArray())) return false
                } else if (first is ULongArray && second is ULongArray) {
                    if (!Arrays.equals(first.asLongArray(), second.asLongArray())) return false
                } else if (first != second) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // A toIndex equal to size passes, since toIndex is an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            // The math is done in double and narrowed at the end: (0,0) to (3,4) gives 5.0.
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The subtraction happens in Int before converting to double.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[Job]
            // A job that completed normally is also inactive, so this throws for finished jobs as
            // well as cancelled ones; a context without a Job never throws.
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun getColorStateList(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
            // A resource reference is resolved through AppCompatResources first. When there is no
            // value, the id is 0 (for example a literal colour), or that lookup gives null, the
            // array's own getColorStateList answers.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = AppCompatResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            // Same resolution order as the TintTypedArray overload above, for a plain TypedArray.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = AppCompatResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        @JvmStatic
        fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
            // Same order for drawables: the resource id goes through the helper call first, and
            // its null result or an id of 0 falls back to the array's own drawable.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = com.bumptech.glide.c_2.g(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        /**
         * Resolves a view model whose store belongs to the owner's parent, or else to its activity.
         */
        @JvmStatic
        fun <T : Any> resolveViewModel(scope: Scope, reference: KClass<T>): T {
            // Store owner order: the owner's parent, then a fragment's activity
            // (requireActivity throws if the fragment is detached), else the owner itself, which
            // must then be a FragmentActivity.
            val owner = scope.get<ActivityResultOwner>()
            // The home setup's model is the one that the steps of one setup share (setupStore).
            var parent: ViewModelStoreOwner? = if (reference == HomeSetupViewModel::class) (owner as? Fragment)?.setupStore() else owner.parent
            // requireActivity throws instead of returning null, so the FragmentActivity cast is
            // reached only when the owner is not a fragment.
            if (parent == null) {
                parent = (owner as? Fragment)?.requireActivity()
                if (parent == null) {
                    parent = owner as FragmentActivity
                }
            }
            @Suppress("UNCHECKED_CAST")
            return com.bumptech.glide.d_2.u(owner, reference as KClass<ViewModel>, null, parent.viewModelStore) as T
        }

        @JvmStatic
        fun getIntProperty(defaultValue: Int, name: String): Int {
            var value: String? = null
            try {
                // The key is the name prefixed with "io.ktor.utils.io."; a security manager
                // refusing the read counts as no value.
                value = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            // Missing or non-numeric values give defaultValue: "abc" or null falls back, while
            // "64" returns 64.
            return value?.toIntOrNull() ?: defaultValue
        }

        /**
         * Builds the intent for a payment app link, or a view intent for non-http links.
         */
        @JvmStatic
        fun buildPaymentIntent(url: String): Intent? {
            // The payment action is checked first, so a URL naming both actions gets the payment
            // action.
            var intentAction = "ch.twint.action.TWINT_PAYMENT"
            if (!url.contains("ch.twint.action.TWINT_PAYMENT")) {
                intentAction = "ch.twint.action.TWINT_UOF_REGISTRATION"
                if (!url.contains("ch.twint.action.TWINT_UOF_REGISTRATION")) {
                    intentAction = ""
                }
            }
            val intent: Intent?
            if (intentAction.isNotEmpty()) {
                // The code is the text between "S.code=" and the next ";". For
                // "...;S.code=12345;end" this gives "12345".
                val afterCode = url.substring(url.indexOf("S.code=") + 7, url.length)
                val code = afterCode.substring(0, afterCode.indexOf(";"))
                intent = Intent()
                intent.setAction(intentAction)
                intent.putExtra("code", code)
                intent.putExtra("startingOrigin", "EXTERNAL_WEB_BROWSER")
            } else if (!url.startsWith("http")) {
                // Other schemes become a plain view intent over the parsed URI.
                intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            } else {
                intent = null
            }
            return intent
        }

        @JvmStatic
        fun containerOf(callbacks: ComponentCallbacks): Koin {
            // A Koin component answers with its own Koin. Other callbacks
            // use the global container, which must already be started.
            return if (callbacks is KoinComponent) {
                callbacks.getKoin()
            } else {
                GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        @JvmStatic
        fun asSegment(obj: Any?): SegmentNode? {
            // The closed marker throws, null passes through as null, and any other non-segment
            // object fails the cast with a ClassCastException.
            if (obj === SegmentMarkers.CLOSED) throw IllegalStateException("Does not contain segment")

            return obj as SegmentNode?
        }

        @JvmStatic
        fun appendMinute(builder: DateTimeFormatBuilder.WithTime) {
            builder.minute(Padding.ZERO)
        }

        @JvmStatic
        fun attachRipple(view: View) {
            // Before the view is attached, setup is deferred to an attach-state listener built
            // from the view.
            if (view.isAttachedToWindow) {
                if (view.isClickable) {
                    val rippleView = view as RippleView
                    // A clickable view without a ripple gets its colour from a theme attribute
                    // resolved with references followed.
                    if (!rippleView.hasRipple) {
                        val context = view.context
                        val theme = context.theme
                        val value = TypedValue()
                        theme.resolveAttribute(2130968886, value, true)
                        rippleView.setRippleColor(value.data)
                        // The drawable takes the view's current state and uses the view as its
                        // callback, so its changes invalidate the view.
                        rippleView.rippleDrawable?.state = view.drawableState
                        rippleView.rippleDrawable?.callback = view
                    }
                }
                val rippleView = view as RippleView
                if (rippleView.hasRipple) {
                    // Drawing is re-enabled so that the view's own draw pass runs and can paint
                    // the ripple.
                    view.setWillNotDraw(false)
                    rippleView.rippleDrawable?.state = view.drawableState
                    rippleView.rippleDrawable?.callback = view
                }
            } else {
                view.addOnAttachStateChangeListener(RippleAttachListener(view, view))
            }
        }

        @JvmStatic
        fun isEmpty(obj: Any?): Boolean = obj === SegmentMarkers.CLOSED

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The bound is inclusive: a scale of 1.3 counts as large, while 1.15 does not.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun appendSecond(builder: DateTimeFormatBuilder.WithTime) {
            builder.second(Padding.ZERO)
        }

        // The names that callers give the helpers above.
        @JvmStatic
        fun <T : Any> getViewModel(scope: Scope, reference: KClass<T>): T = resolveViewModel(scope, reference)

        @JvmStatic
        fun createDefaultJob(): Job = newJob()

        @JvmStatic
        fun writeBytesToFile(path: String, data: ByteArray) = writeToFile(path, data)

        @JvmStatic
        fun cancelAnimator(animator: Animator) = endSilently(animator)

        @JvmStatic
        fun buildTwintIntent(url: String): Intent? = buildPaymentIntent(url)

        @JvmStatic
        fun updateErrorState(text: CharSequence?, inputEditText: TextInputEditText, errorView: TextView, inputContainerView: TextInputLayout) =
            resetInputError(text ?: "", inputEditText, errorView, inputContainerView)
    }
}
