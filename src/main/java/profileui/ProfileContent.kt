package profileui

/**
 * The sections that a loaded profile screen shows.
 */
data class ProfileContent(val items: ProfileScreenItem)
