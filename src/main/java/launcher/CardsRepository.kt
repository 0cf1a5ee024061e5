package launcher

/** The splash with the app's own logo, shown while no seller assets are known. */
object CardsRepository : ImageStrategy
