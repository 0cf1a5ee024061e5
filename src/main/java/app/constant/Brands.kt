package app.constant

/** The brands the app is built for; callers look them up by name and by ordinal. */
enum class Brands {
    Swisscharge,
    EonGermany,
    EonSweden,
    EonUK,
    EonNorway,
    EonRomania,
    EonCzech,
    ICA,
}
