/*
 * Converts PricingDetails to and from encoded form through a six-element descriptor, where indices
 * 0 to 5 stand for name, currency, duration, priceCents, costCents and power in that order. The
 * descriptor built in init is returned by a() and passed to every encoder and decoder call.
 * Decoding records each element it reads in a bit mask, and the PricingDetails secondary
 * constructor uses that mask to null out absent properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package charging2

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import pc.a_2
import sc.D_2
import sc.K_2
import sc.m0_2
import sc.x_2

object PricingDetailsSerializer : D_2<PricingDetails> {
    override val descriptor: qc.g_2

    init {
        // Element indices follow the order of the addElement calls below, and the count 6 passed
        // here has to match them. Every element is added with isOptional set to true, so input
        // that lacks some keys still decodes.
        val serialDesc = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.GetLatestChargeResponse.PricingDetails", PricingDetailsSerializer, 6)
        serialDesc.addElement("name", true)
        serialDesc.addElement("currency", true)
        serialDesc.addElement("duration", true)
        serialDesc.addElement("priceCents", true)
        serialDesc.addElement("costCents", true)
        serialDesc.addElement("power", true)
        descriptor = serialDesc
    }

    override fun a(): qc.g_2 {
        return descriptor
    }

    /**
     * There is one entry per element, in index order, and each index uses the same object here as
     * in the matching f0 call in b and b0 call in d.
     */
    override fun c(): Array<oc.b_2<*>> {
        return arrayOf(
            a_2.c(m0_2.a),
            a_2.c(m0_2.a),
            a_2.c(K_2.a),
            a_2.c(x_2.a),
            a_2.c(x_2.a),
            a_2.c(x_2.a)
        )
    }

    override fun b(encoder: rc.e_2, value: PricingDetails) {
        val output: rc.c_2 = encoder.b(descriptor)
        // Each element is written when L returns true for its index or the property is non-null,
        // so with L false a null property leaves no entry in the output.
        if (output.L(descriptor, 0) || value.name != null) {
            output.f0(descriptor, 0, m0_2.a, value.name)
        }
        if (output.L(descriptor, 1) || value.currency != null) {
            output.f0(descriptor, 1, m0_2.a, value.currency)
        }
        if (output.L(descriptor, 2) || value.duration != null) {
            output.f0(descriptor, 2, K_2.a, value.duration)
        }
        if (output.L(descriptor, 3) || value.priceCents != null) {
            output.f0(descriptor, 3, x_2.a, value.priceCents)
        }
        if (output.L(descriptor, 4) || value.costCents != null) {
            output.f0(descriptor, 4, x_2.a, value.costCents)
        }
        if (output.L(descriptor, 5) || value.power != null) {
            output.f0(descriptor, 5, x_2.a, value.power)
        }
        output.c(descriptor)
    }

    override fun d(decoder: rc.d_2): PricingDetails {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: Double? = null
        var local4: Double? = null
        var local5: Double? = null
        val input = decoder.b(descriptor)
        // When z() returns true, all six elements are read in index order without asking d for the
        // next index, each with null as the prior value, and every bit is set, giving a mask of
        // 0x3F.
        return if (input.z()) {
            local0 = input.b0(descriptor, 0, m0_2.a, null) as String?
            bitMask0 = bitMask0 or 1
            local1 = input.b0(descriptor, 1, m0_2.a, null) as String?
            bitMask0 = bitMask0 or 2
            local2 = input.b0(descriptor, 2, K_2.a, null) as Int?
            bitMask0 = bitMask0 or 4
            local3 = input.b0(descriptor, 3, x_2.a, null) as Double?
            bitMask0 = bitMask0 or 8
            local4 = input.b0(descriptor, 4, x_2.a, null) as Double?
            bitMask0 = bitMask0 or 0x10
            local5 = input.b0(descriptor, 5, x_2.a, null) as Double?
            bitMask0 = bitMask0 or 0x20
            input.c(descriptor)
            PricingDetails(bitMask0, local0, local1, local2, local3, local4, local5)
        } else {
            var done = true
            while (done) {
                // The loop runs until d returns -1, and any index outside 0 to 5 throws
                // UnknownFieldException. A repeated index is read again with the earlier value
                // passed in, overwriting the local and leaving its bit set.
                when (val idx = input.d(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        local0 = input.b0(descriptor, 0, m0_2.a, local0) as String?
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.b0(descriptor, 1, m0_2.a, local1) as String?
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = input.b0(descriptor, 2, K_2.a, local2) as Int?
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = input.b0(descriptor, 3, x_2.a, local3) as Double?
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = input.b0(descriptor, 4, x_2.a, local4) as Double?
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        local5 = input.b0(descriptor, 5, x_2.a, local5) as Double?
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            input.c(descriptor)
            // Bits for elements that were never seen stay clear. For example, reading only name
            // and priceCents gives 1 or 8 = 9, and the constructor nulls the other four
            // properties.
            PricingDetails(bitMask0, local0, local1, local2, local3, local4, local5)
        }
    }
}
