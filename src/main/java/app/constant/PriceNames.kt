package app.constant

/** The price models of a tariff; key is the name the backend gives a price, in lower case. */
enum class PriceNames {
    price_initial_charge_fee,
    price_per_hour,
    price_per_kw_ac,
    price_per_kw_dc,
    price_per_kwh,
    price_per_minute,
    price_unknown;

    val key: String
        get() = name
}
