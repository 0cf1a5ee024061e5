/*
 * Converts V2GHourlyEntry to and from encoded form as two elements, timestamp at index 0 and value
 * at index 1, through the descriptor built in init. Both fields are non-null Long and Double
 * values, and 0 and 0.0 serve as the defaults when encoding and decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package charging2

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import sc.D_2
import sc.Q_2
import sc.x_2

object V2GHourlyEntrySerializer : D_2<V2GHourlyEntry> {
    override val descriptor: qc.g_2

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.GetLatestChargeResponse.V2GHourlyEntry", V2GHourlyEntrySerializer, 2)
        serialDesc.addElement("timestamp", true)
        serialDesc.addElement("value", true)
        descriptor = serialDesc
    }

    override fun a(): qc.g_2 {
        return descriptor
    }

    override fun c(): Array<oc.b_2<*>> {
        return arrayOf(Q_2.a, x_2.a)
    }

    override fun b(encoder: rc.e_2, value: V2GHourlyEntry) {
        val output: rc.c_2 = encoder.b(descriptor)
        // An element is skipped only when L is false and the value equals its default.
        // Double.compareTo treats -0.0 as below 0.0 and NaN as above it, so both of those values
        // are written.
        if (output.L(descriptor, 0) || value.timestamp != 0L) {
            output.K(descriptor, 0, value.timestamp)
        }
        if (output.L(descriptor, 1) || value.value.compareTo(0.0) != 0) {
            output.j0(descriptor, 1, value.value)
        }
        output.c(descriptor)
    }

    override fun d(decoder: rc.d_2): V2GHourlyEntry {
        var bitMask0 = 0
        var local0: Long = 0L
        var local1: Double = 0.0
        val input = decoder.b(descriptor)
        return if (input.z()) {
            local0 = input.a0(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = input.R(descriptor, 1)
            bitMask0 = bitMask0 or 2
            input.c(descriptor)
            V2GHourlyEntry(local0, local1)
        } else {
            var done = true
            while (done) {
                when (val idx = input.d(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        local0 = input.a0(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.R(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            input.c(descriptor)
            V2GHourlyEntry(local0, local1)
        }
    }
}
