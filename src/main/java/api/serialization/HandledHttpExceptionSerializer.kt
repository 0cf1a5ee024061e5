/*
 * Converts HandledHttpException to and from a structure of six optional elements: url, errorCode,
 * statusCode, apiMessage, validation and analyticsEvent. Validation goes through
 * ValidationSerializer, and analyticsEvent uses the serializer stored at index 5 of
 * HandledHttpException.childSerializers, cast to KSerializer<AnalyticsEvents>. serialize omits any
 * value equal to its default, unless the format requests defaults. deserialize records the
 * elements it read in a bitmask, then supplies defaults for the missing ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package api.serialization

import fi.melranex.sharedlogic.api.model.HandledHttpException
import app.constant.AnalyticsEvents
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * UNCHECKED_CAST covers the cast of HandledHttpException.childSerializers[5] to
 * KSerializer<AnalyticsEvents>, which is used here in three places.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object HandledHttpExceptionSerializer : GeneratedSerializer<HandledHttpException> {
    /**
     * Indices 0 to 5 here must line up with the entries of childSerializers and with the cases in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.api.model.HandledHttpException") {
            element("url", childSerializers()[0].descriptor, isOptional = true)
            element("errorCode", childSerializers()[1].descriptor, isOptional = true)
            element("statusCode", childSerializers()[2].descriptor, isOptional = true)
            element("apiMessage", childSerializers()[3].descriptor, isOptional = true)
            element("validation", childSerializers()[4].descriptor, isOptional = true)
            element("analyticsEvent", childSerializers()[5].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: HandledHttpException) {
        val serialDesc = this.descriptor
        val comp = encoder.beginStructure(serialDesc)
        if (comp.shouldEncodeElementDefault(serialDesc, 0) || value.url != null) {
            comp.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.url)
        }
        // errorCode and statusCode default to 900. For example, a statusCode of 404 is written,
        // while 900 is left out unless defaults are requested.
        if (comp.shouldEncodeElementDefault(serialDesc, 1) || value.errorCode != 900) {
            comp.encodeIntElement(serialDesc, 1, value.errorCode)
        }
        if (comp.shouldEncodeElementDefault(serialDesc, 2) || value.statusCode != 900) {
            comp.encodeIntElement(serialDesc, 2, value.statusCode)
        }
        // apiMessage is a non-null String, so it is written with encodeStringElement and skipped
        // when it is empty.
        if (comp.shouldEncodeElementDefault(serialDesc, 3) || value.apiMessage != "") {
            comp.encodeStringElement(serialDesc, 3, value.apiMessage)
        }
        if (comp.shouldEncodeElementDefault(serialDesc, 4) || value.validation != null) {
            comp.encodeNullableSerializableElement(serialDesc, 4, ValidationSerializer, value.validation)
        }
        if (comp.shouldEncodeElementDefault(serialDesc, 5) || value.analyticsEvent != null) {
            comp.encodeNullableSerializableElement(serialDesc, 5, HandledHttpException.childSerializers[5] as KSerializer<AnalyticsEvents>, value.analyticsEvent)
        }
        comp.endStructure(serialDesc)
    }

    /**
     * Only url, validation and analyticsEvent are wrapped as nullable. The two ints and apiMessage
     * are non-null, so they are encoded with the primitive element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            ValidationSerializer.nullable,
            (HandledHttpException.childSerializers[5] as KSerializer<AnalyticsEvents>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): HandledHttpException {
        val serialDesc = this.descriptor
        val comp: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Bits 1, 2, 4, 8, 16 and 32 stand for element indices 0 to 5 in order.
        var bit1 = 0

        var idx: Int
        var url: String? = null
        // 0, 0 and "" are placeholders. If the matching bits 2, 4 and 8 stay unset, they are
        // replaced by 900, 900 and "".
        var errorCode = 0
        var statusCode = 0
        var apiMessage = ""
        var validation: Validation? = null
        var analyticsEvent: AnalyticsEvents? = null
        // In sequential mode all six elements arrive in index order. Each nullable read receives
        // the current local value, which is still null at this point.
        if (comp.decodeSequentially()) {
            url = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), url)
            bit1 = bit1 or 1

            errorCode = comp.decodeIntElement(serialDesc, 1)
            bit1 = bit1 or 2

            statusCode = comp.decodeIntElement(serialDesc, 2)
            bit1 = bit1 or 4

            apiMessage = comp.decodeStringElement(serialDesc, 3)
            bit1 = bit1 or 8

            validation = comp.decodeNullableSerializableElement(serialDesc, 4, ValidationSerializer, validation)
            bit1 = bit1 or 16

            analyticsEvent = comp.decodeNullableSerializableElement(serialDesc, 5, HandledHttpException.childSerializers[5] as KSerializer<AnalyticsEvents>, analyticsEvent)
            bit1 = bit1 or 32
        } else {
            var readElement = true
            while (readElement) {
                // Elements can come in any order here. The index picks which local to overwrite,
                // and -1 ends the loop.
                idx = comp.decodeElementIndex(serialDesc)
                when (idx) {
                    -1 -> {
                        readElement = false
                    }
                    0 -> {
                        url = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), url)
                        bit1 = bit1 or 1
                    }
                    1 -> {
                        errorCode = comp.decodeIntElement(serialDesc, 1)
                        bit1 = bit1 or 2
                    }
                    2 -> {
                        statusCode = comp.decodeIntElement(serialDesc, 2)
                        bit1 = bit1 or 4
                    }
                    3 -> {
                        apiMessage = comp.decodeStringElement(serialDesc, 3)
                        bit1 = bit1 or 8
                    }
                    4 -> {
                        validation = comp.decodeNullableSerializableElement(serialDesc, 4, ValidationSerializer, validation)
                        bit1 = bit1 or 16
                    }
                    5 -> {
                        analyticsEvent = comp.decodeNullableSerializableElement(serialDesc, 5, HandledHttpException.childSerializers[5] as KSerializer<AnalyticsEvents>, analyticsEvent)
                        bit1 = bit1 or 32
                    }
                    else -> {
                        throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // url, validation and analyticsEvent are passed through as they are, so when missing they
        // keep their initial null. Their bits (1, 16, 32) are set but never checked.
        comp.endStructure(serialDesc)
        // Fields missing from the input take their default values
        return HandledHttpException(
            url,
            if ((bit1 and 2) == 0) 900 else errorCode,
            if ((bit1 and 4) == 0) 900 else statusCode,
            if ((bit1 and 8) == 0) "" else apiMessage,
            validation,
            analyticsEvent
        )
    }
}
