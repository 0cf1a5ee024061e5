package navargs

/** The OTP card screen's arguments: the station it was opened from, if any, and whether the profile opened it; flowId is the add-card flow a card change continues. */
data class OtpCardDetailsArgs(
    val stationIdFromStationDetailFragment: String?,
    val fromProfile: Boolean,
    val flowId: String? = null,
)
