package fi.melranex.features.tariffs.weakly.ui

/** Whose prices the weekly tariffs show: one-time (guest) prices or those of registered users. */
enum class PriceCategory {
    Guests,
    Registered,
}
