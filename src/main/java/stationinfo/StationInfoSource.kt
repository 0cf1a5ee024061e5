package stationinfo

/** What the station page's Koin scope hands StationDetailViewModel as its station info; the page reads nothing off it. */
class StationInfoSource
