package markers

import mapitems.MapItemProvider

/** Registered in Koin, also as a MapItemProvider, by AppConfigBlock 17; no member of it is called. */
class MarkerMapper : MapItemProvider
