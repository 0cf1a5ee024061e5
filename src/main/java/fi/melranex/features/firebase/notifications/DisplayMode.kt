package fi.melranex.features.firebase.notifications

/** Whether a push message is shown while the app is in the background, in the foreground, or both. */
enum class DisplayMode {
    ONLY_BACKGROUND,
    ONLY_FOREGROUND,
    BACKGROUND_AND_FOREGROUND,
}
