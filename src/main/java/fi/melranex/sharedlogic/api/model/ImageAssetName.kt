package fi.melranex.sharedlogic.api.model

/** The seller images that the app shows, under the name of their asset file. */
enum class ImageAssetName(val value: String) {
    LOGO("logo"),
    LOGO_LAUNCH("logo_launch"),
    COBRAND("cobrand"),
}

/** The resolution of a seller image. */
enum class ImageAssetSize(val value: String) {
    HIRES("hires"),
}
