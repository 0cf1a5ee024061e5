/*
 * Converts RegistrationData to and from any kotlinx.serialization format by hand, using one
 * descriptor of 22 optional elements. The indices 0 to 21 tie the descriptor, childSerializers,
 * deserialize and serialize together. Decoding starts every field at a default value, overwrites
 * the fields the input supplies, and builds the object only after the structure is closed.
 * Encoding skips a field that still holds that same default unless the format asks for defaults.
 * Adding, removing or reordering a field therefore means changing all four places and keeping
 * their defaults equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.domain.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in and the file-level suppression let this object implement GeneratedSerializer and
 * build a PluginGeneratedSerialDescriptor, which the library marks as internal API.
 */
@OptIn(InternalSerializationApi::class)
object RegistrationDataSerializer : GeneratedSerializer<RegistrationData> {
    /**
     * Returns one serializer per element in descriptor index order, so position 11 must stay
     * Double, 17 Int and 21 nullable String. The types must match the decode and encode calls
     * below, or a format that inspects element types sees the wrong kind for that index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
        )
    }

    /**
     * The count 22 must equal the number of addElement calls. Passing this lets the descriptor ask
     * the serializer for childSerializers when it needs element types.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.domain.models.RegistrationData",
            this,
            22,
        )
            .apply {
                // The true flag marks each element optional, so a decoder accepts input that lacks
                // it and deserialize keeps the default. For example, input holding only email
                // yields "" for the strings, false for the booleans, 0.0 for voucherAmount, 0 for
                // billingType and null for mobile.
                addElement("sellerId", true)
                addElement("email", true)
                addElement("firstName", true)
                addElement("lastName", true)
                addElement("countryOfResidence", true)
                addElement("password", true)
                addElement("street", true)
                addElement("postal", true)
                addElement("city", true)
                addElement("sendChargingTag", true)
                addElement("voucher", true)
                addElement("voucherAmount", true)
                addElement("marketingConsent", true)
                addElement("brand", true)
                addElement("isPaymentCardAdded", true)
                addElement("registrationToken", true)
                addElement("language", true)
                addElement("billingType", true)
                addElement("isAddressMandatory", true)
                addElement("termsAccepted", true)
                addElement("showPhoneNumber", true)
                addElement("mobile", true)
            }

    /**
     * These starting values are the same defaults serialize compares against. A field the encoder
     * omitted therefore decodes back to the value it had.
     */
    override fun deserialize(decoder: Decoder): RegistrationData {
        var sellerId = ""
        var email = ""
        var firstName = ""
        var lastName = ""
        var countryOfResidence = ""
        var password = ""
        var street = ""
        var postal = ""
        var city = ""
        var sendChargingTag = false
        var voucher = ""
        var voucherAmount = 0.0
        var marketingConsent = false
        var brand = ""
        var isPaymentCardAdded = false
        var registrationToken = ""
        var language = ""
        var billingType = 0
        var isAddressMandatory = false
        var termsAccepted = false
        var showPhoneNumber = false
        var mobile: String? = null
        // Opens the object. Every path through the method reaches endStructure below before the
        // result is built.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the decoder reports sequential mode, it promises all 22 elements in index order.
        // Each one is then read directly by index, and no element is skipped or taken as missing.
        if (compositeDecoder.decodeSequentially()) {
            // The decoder delivers every element in declaration order.
            sellerId = compositeDecoder.decodeStringElement(descriptor, 0)
            email = compositeDecoder.decodeStringElement(descriptor, 1)
            firstName = compositeDecoder.decodeStringElement(descriptor, 2)
            lastName = compositeDecoder.decodeStringElement(descriptor, 3)
            countryOfResidence = compositeDecoder.decodeStringElement(descriptor, 4)
            password = compositeDecoder.decodeStringElement(descriptor, 5)
            street = compositeDecoder.decodeStringElement(descriptor, 6)
            postal = compositeDecoder.decodeStringElement(descriptor, 7)
            city = compositeDecoder.decodeStringElement(descriptor, 8)
            sendChargingTag = compositeDecoder.decodeBooleanElement(descriptor, 9)
            voucher = compositeDecoder.decodeStringElement(descriptor, 10)
            voucherAmount = compositeDecoder.decodeDoubleElement(descriptor, 11)
            marketingConsent = compositeDecoder.decodeBooleanElement(descriptor, 12)
            brand = compositeDecoder.decodeStringElement(descriptor, 13)
            isPaymentCardAdded = compositeDecoder.decodeBooleanElement(descriptor, 14)
            registrationToken = compositeDecoder.decodeStringElement(descriptor, 15)
            language = compositeDecoder.decodeStringElement(descriptor, 16)
            billingType = compositeDecoder.decodeIntElement(descriptor, 17)
            isAddressMandatory = compositeDecoder.decodeBooleanElement(descriptor, 18)
            termsAccepted = compositeDecoder.decodeBooleanElement(descriptor, 19)
            showPhoneNumber = compositeDecoder.decodeBooleanElement(descriptor, 20)
            // The null previous value is what this call receives, since nothing has been read for
            // mobile yet in this mode.
            mobile = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer().nullable,
                null,
            )
        } else {
            // Handles input whose elements arrive in any order or are absent. Each pass reads one
            // element, and a field whose index appears twice keeps the last value read.
            loop@ while (true) {
                // The index comes from the descriptor's element names, so it matches the
                // addElement order. A value of -1 means no elements remain. Any index outside 0 to
                // 21 ends decoding with UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> break@loop

                    0 -> {
                        sellerId = compositeDecoder.decodeStringElement(descriptor, 0)
                    }

                    1 -> {
                        email = compositeDecoder.decodeStringElement(descriptor, 1)
                    }

                    2 -> {
                        firstName = compositeDecoder.decodeStringElement(descriptor, 2)
                    }

                    3 -> {
                        lastName = compositeDecoder.decodeStringElement(descriptor, 3)
                    }

                    4 -> {
                        countryOfResidence = compositeDecoder.decodeStringElement(descriptor, 4)
                    }

                    5 -> {
                        password = compositeDecoder.decodeStringElement(descriptor, 5)
                    }

                    6 -> {
                        street = compositeDecoder.decodeStringElement(descriptor, 6)
                    }

                    7 -> {
                        postal = compositeDecoder.decodeStringElement(descriptor, 7)
                    }

                    8 -> {
                        city = compositeDecoder.decodeStringElement(descriptor, 8)
                    }

                    9 -> {
                        sendChargingTag = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    }

                    10 -> {
                        voucher = compositeDecoder.decodeStringElement(descriptor, 10)
                    }

                    11 -> {
                        voucherAmount = compositeDecoder.decodeDoubleElement(descriptor, 11)
                    }

                    12 -> {
                        marketingConsent = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    }

                    13 -> {
                        brand = compositeDecoder.decodeStringElement(descriptor, 13)
                    }

                    14 -> {
                        isPaymentCardAdded =
                            compositeDecoder.decodeBooleanElement(descriptor, 14)
                    }

                    15 -> {
                        registrationToken = compositeDecoder.decodeStringElement(descriptor, 15)
                    }

                    16 -> {
                        language = compositeDecoder.decodeStringElement(descriptor, 16)
                    }

                    17 -> {
                        billingType = compositeDecoder.decodeIntElement(descriptor, 17)
                    }

                    18 -> {
                        isAddressMandatory =
                            compositeDecoder.decodeBooleanElement(descriptor, 18)
                    }

                    19 -> {
                        termsAccepted = compositeDecoder.decodeBooleanElement(descriptor, 19)
                    }

                    20 -> {
                        showPhoneNumber = compositeDecoder.decodeBooleanElement(descriptor, 20)
                    }

                    // The current mobile is passed as the previous value. If the element repeats,
                    // the decoder can see what was read earlier.
                    21 -> {
                        mobile = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            String.serializer().nullable,
                            mobile,
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure. The RegistrationData is built only after this returns, so a
        // failure while closing produces no object.
        compositeDecoder.endStructure(descriptor)
        // Named arguments make the order of this list independent of the descriptor order;
        // showPhoneNumber and mobile are swapped here relative to indices 20 and 21.
        return RegistrationData(
            sellerId = sellerId,
            email = email,
            firstName = firstName,
            lastName = lastName,
            countryOfResidence = countryOfResidence,
            password = password,
            street = street,
            postal = postal,
            city = city,
            sendChargingTag = sendChargingTag,
            voucher = voucher,
            voucherAmount = voucherAmount,
            marketingConsent = marketingConsent,
            brand = brand,
            isPaymentCardAdded = isPaymentCardAdded,
            registrationToken = registrationToken,
            language = language,
            billingType = billingType,
            isAddressMandatory = isAddressMandatory,
            termsAccepted = termsAccepted,
            mobile = mobile,
            showPhoneNumber = showPhoneNumber
        )
    }

    /**
     * Each element is written when either shouldEncodeElementDefault returns true for its index or
     * the value differs from the default deserialize starts with. If the format does not ask for
     * defaults, sellerId = "" and email = "x" write only email. Decoding that output then restores
     * sellerId as "", so the skipped fields round-trip.
     */
    override fun serialize(
        encoder: Encoder,
        value: RegistrationData,
    ) {
        // Every beginStructure here is matched by the endStructure at the end of the method,
        // whichever elements are written.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Strings are compared with the empty string, so "" is skipped unless defaults are
        // requested and any other text is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.sellerId != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                0,
                value.sellerId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
            value.email != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                1,
                value.email,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
            value.firstName != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                2,
                value.firstName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
            value.lastName != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                3,
                value.lastName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            value.countryOfResidence != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                4,
                value.countryOfResidence,
            )
        }
        // The password element is handled like the other strings: written whenever it is
        // non-empty.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.password != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                5,
                value.password,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) ||
            value.street != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                6,
                value.street,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) ||
            value.postal != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                7,
                value.postal,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) ||
            value.city != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                8,
                value.city,
            )
        }
        // Booleans are compared with false, so only true is written unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) ||
            value.sendChargingTag != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                9,
                value.sendChargingTag,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) ||
            value.voucher != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                10,
                value.voucher,
            )
        }
        // compareTo with 0.0 is 0 for an amount of exactly zero, which is then skipped. An amount
        // such as 5.0 gives a nonzero result and is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) ||
            value.voucherAmount.compareTo(0.0) != 0
        ) {
            compositeEncoder.encodeDoubleElement(
                descriptor,
                11,
                value.voucherAmount,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) ||
            value.marketingConsent != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                12,
                value.marketingConsent,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) ||
            value.brand != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                13,
                value.brand,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) ||
            value.isPaymentCardAdded != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                14,
                value.isPaymentCardAdded,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) ||
            value.registrationToken != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                15,
                value.registrationToken,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) ||
            value.language != ""
        ) {
            compositeEncoder.encodeStringElement(
                descriptor,
                16,
                value.language,
            )
        }
        // A billingType of 0 matches the decode default and is skipped. Any other value, such as
        // 2, is written through the Int encoder at index 17.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) ||
            value.billingType != 0
        ) {
            compositeEncoder.encodeIntElement(
                descriptor,
                17,
                value.billingType,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) ||
            value.isAddressMandatory != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                18,
                value.isAddressMandatory,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) ||
            value.termsAccepted != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                19,
                value.termsAccepted,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) ||
            value.showPhoneNumber != false
        ) {
            compositeEncoder.encodeBooleanElement(
                descriptor,
                20,
                value.showPhoneNumber,
            )
        }
        // Null is the default for mobile, so it is omitted unless defaults are requested. In that
        // case the nullable serializer writes the null itself.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) ||
            value.mobile != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer().nullable,
                value.mobile
            )
        }
        // Closes the object after all 22 checks. The elements above are written in index order 0
        // to 21, whichever of them are skipped.
        compositeEncoder.endStructure(descriptor)
    }
}
