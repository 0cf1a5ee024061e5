package Ka

import kotlinx.coroutines.cancel
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.coroutines.CoroutineContext

/**
 * Functions of several libraries under their short names: N = throwMissingFieldException,
 * e = CoroutineContext.cancel, v/z = the hour and minute of a time format.
 */
object c_2 {
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun N(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        throwMissingFieldException(seen, goldenMask, descriptor)

    @JvmStatic
    fun e(context: CoroutineContext, cause: kotlinx.coroutines.CancellationException?) = context.cancel(cause)

    @JvmStatic
    fun v(builder: DateTimeFormatBuilder.WithTime) = builder.hour()

    @JvmStatic
    fun z(builder: DateTimeFormatBuilder.WithTime) = builder.minute()
}
