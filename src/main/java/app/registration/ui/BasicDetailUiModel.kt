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
)
