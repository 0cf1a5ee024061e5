/*
 * Writes and reads a Feature as a one-element structure whose only element, name, is optional and
 * defaults to "". The reader records in seen whether name was present and passes that to Feature's
 * mask constructor, which substitutes "" when bit 0 is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.charger.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import sc.D_2
import sc.m0_2

object FeatureSerializer : D_2<Feature> {
    override val descriptor: qc.g_2 = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Feature",
        this,
        1,
    ).apply {
        addElement("name", true)
    }

    override fun a(): qc.g_2 = descriptor

    override fun b(encoder: rc.e_2, value: Feature) {
        val feature = value as Feature
        val desc = descriptor
        val composite = encoder.b(desc)
        // A null name differs from "" and is written; only an empty string is skipped, unless
        // L(desc, 0) returns true.
        if (composite.L(desc, 0) || feature.name != "") {
            composite.f0(desc, 0, m0_2.a, feature.name)
        }
        composite.c(desc)
    }

    override fun c(): Array<oc.b_2<*>> {
        return arrayOf<oc.b_2<*>>(pc.a_2.c(m0_2.a))
    }

    override fun d(decoder: rc.d_2): Feature {
        val desc = descriptor
        val composite = decoder.b(desc)
        var seen = 1
        var name: String? = null
        if (composite.z()) {
            name = composite.b0(desc, 0, m0_2.a, null) as String?
        } else {
            var reading = true
            // In loop mode seen restarts at 0, so input with no name element yields a name of ""
            // rather than null.
            seen = 0
            while (reading) {
                val index = composite.d(desc)
                if (index != -1) {
                    if (index == 0) {
                        name = composite.b0(desc, 0, m0_2.a, name) as String?
                        seen = 1
                    } else {
                        throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        composite.c(desc)
        return Feature(seen, name)
    }
}
