package fi.melranex.sharedlogic.api.model

/** A seller's on/off setting, read from the flags of its asset config under [key]. */
enum class DynamicFlag(val key: String) {
    IS_COBRAND("is_cobrand"),
    HIDE_POWERED_BY("hide_powered_by"),
    ADVANCED_CHECK("advanced_check"),
}
