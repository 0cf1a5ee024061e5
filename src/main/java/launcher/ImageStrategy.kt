package launcher

/** What the launcher's splash shows: the app's own logo or a seller's splash image and colours. */
sealed interface ImageStrategy
