/*
 * Converts V2GSetting to and from encoded form, with stateOfCharge at index 0 and timeAvailable at
 * index 1, both optional in the descriptor built in init and both nullable. Encoding writes an
 * element only when L flags it or the value is non-null. Decoding collects a two-bit mask, and the
 * V2GSetting secondary constructor uses it to null whichever property was not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package charging2

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import pc.a_2
import sc.D_2
import sc.m0_2
import sc.x_2

object V2GSettingSerializer : D_2<V2GSetting> {
    override val descriptor: qc.g_2

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.GetLatestChargeResponse.V2GSetting", V2GSettingSerializer, 2)
        serialDesc.addElement("stateOfCharge", true)
        serialDesc.addElement("timeAvailable", true)
        descriptor = serialDesc
    }

    override fun a(): qc.g_2 {
        return descriptor
    }

    override fun c(): Array<oc.b_2<*>> {
        return arrayOf(a_2.c(x_2.a), a_2.c(m0_2.a))
    }

    override fun b(encoder: rc.e_2, value: V2GSetting) {
        val output: rc.c_2 = encoder.b(descriptor)
        if (output.L(descriptor, 0) || value.stateOfCharge != null) {
            output.f0(descriptor, 0, x_2.a, value.stateOfCharge)
        }
        if (output.L(descriptor, 1) || value.timeAvailable != null) {
            output.f0(descriptor, 1, m0_2.a, value.timeAvailable)
        }
        output.c(descriptor)
    }

    override fun d(decoder: rc.d_2): V2GSetting {
        var bitMask0 = 0
        var local0: Double? = null
        var local1: String? = null
        val input = decoder.b(descriptor)
        // With z() true, both elements are read in order and the mask is 3. Otherwise only the
        // indices returned by d before -1 are read.
        return if (input.z()) {
            local0 = input.b0(descriptor, 0, x_2.a, null) as Double?
            bitMask0 = bitMask0 or 1
            local1 = input.b0(descriptor, 1, m0_2.a, null) as String?
            bitMask0 = bitMask0 or 2
            input.c(descriptor)
            V2GSetting(bitMask0, local0, local1)
        } else {
            var done = true
            while (done) {
                when (val idx = input.d(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        local0 = input.b0(descriptor, 0, x_2.a, local0) as Double?
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.b0(descriptor, 1, m0_2.a, local1) as String?
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            input.c(descriptor)
            // An input holding only timeAvailable leaves the mask at 2, so the constructor nulls
            // stateOfCharge. An unexpected index ends decoding with UnknownFieldException before
            // this point.
            V2GSetting(bitMask0, local0, local1)
        }
    }
}
