/*
 * Maps LegalLink values to and from one JSON string. Writing gives the link's path. Reading gives
 * back the matching terms or privacy singleton, and anything else becomes NoLegalLink.
 */
package app.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A legal link in JSON: its path ("terms", "privacy"); any other path is no link. */
object LegalLinkSerializer : KSerializer<LegalLink> {
    override val descriptor = PrimitiveSerialDescriptor("app.domain.models.LegalLink", PrimitiveKind.STRING)

    /**
     * A link with a null path is written as an empty string.
     */
    override fun serialize(encoder: Encoder, value: LegalLink) = encoder.encodeString(value.path ?: "")

    /**
     * The match is exact string equality against each singleton's path, so a difference in case or
     * spacing reads as NoLegalLink.
     */
    override fun deserialize(decoder: Decoder): LegalLink = when (decoder.decodeString()) {
        TermsLink.instance.path -> TermsLink.instance
        PrivacyLink.instance.path -> PrivacyLink.instance
        else -> NoLegalLink.instance
    }
}
