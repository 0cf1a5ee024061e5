package app.registration.ui

/**
 * All fields have defaults, so BasicDetailUiModel() means no country, flagId 0, Next disabled and
 * address optional.
 */
data class BasicDetailUiModel(
    val countryName: String = "",
    val flagId: Int = 0,
    val error: String? = null,
    val nextEnable: Boolean = false,
    val helperText: String? = null,
    val isAddressMandatory: Boolean = false
) {
    /** The form its Java caller uses: bit i of [defaults] set gives argument i its default. */
    constructor(
        countryName: String?, flagId: Int, error: String?, nextEnable: Boolean, helperText: String?, isAddressMandatory: Boolean,
        defaults: Int,
    ) : this(
        if (defaults and 1 != 0) "" else countryName!!, if (defaults and 2 != 0) 0 else flagId, if (defaults and 4 != 0) null else error,
        defaults and 8 == 0 && nextEnable, if (defaults and 16 != 0) null else helperText, defaults and 32 == 0 && isAddressMandatory,
    )
}
