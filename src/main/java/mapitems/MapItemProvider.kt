package mapitems

/** The type under which AppConfigBlock 17 also registers MarkerMapper. */
interface MapItemProvider
