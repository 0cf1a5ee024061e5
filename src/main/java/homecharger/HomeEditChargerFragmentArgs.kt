package homecharger

/** The arguments of the home-charger edit screen: the id of the station to edit, -1 when none is given. */
class HomeEditChargerFragmentArgs(@JvmField val stationId: Int)
