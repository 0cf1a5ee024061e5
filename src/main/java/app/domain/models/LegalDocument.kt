package app.domain.models

import kotlinx.serialization.Serializable

/**
 * isAccepted defaults to true, so a decoded document without that field counts as accepted.
 */
@Serializable
data class LegalDocument(
    val id: Int = 0,
    val type: @Serializable(with = LegalLinkSerializer::class) LegalLink = NoLegalLink.instance,
    val link: String = "",
    val isMandatory: Boolean = false,
    val isAccepted: Boolean = true,
    val updatedAt: String? = null
) {
    // Only the id and acceptance state are given; everything else keeps its default
    constructor(
        id: Int,
        isAccepted: Boolean
    ) : this(
        id = id,
        isAccepted = isAccepted,
        type = NoLegalLink.instance
    )

    /** [isMandatory] and [isAccepted] under the names the agreement check reads. */
    val requires: Boolean get() = isMandatory
    val accepted: Boolean get() = isAccepted

    /** The [type]'s path, the [id] that a consent names and the [link] to the text, as the legal screens read them. */
    val path: String? get() = type.path
    val version: Int get() = id
    val content: String get() = link
}
