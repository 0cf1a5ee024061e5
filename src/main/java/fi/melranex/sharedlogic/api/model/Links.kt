package fi.melranex.sharedlogic.api.model

/** The seller's web links, by their key in the asset definition's app.links. */
enum class Links(val key: String) {
    FAQ("faq"),
    SUPPORT("support"),
}
