package app.nav

/** The error dialogs that the admin screen shows as samples. */
enum class SectionItem {
    ERROR,
    ERROR_WITH_HELP,
    ERROR_WITH_HELP_AND_FALLBACK,
    UNKNOWN_ERROR,
    UNKNOWN_ERROR_WITH_RETRY,
}
