package pricing

/** One row of a charge's price breakdown: its price component (type), texts and formatted price. */
abstract class PriceItem {
    var type: String? = null
    var title: String? = null
    var subtitle: String? = null
    var price: String? = null
    var unit: String? = null
    var minutes: String? = null
}

/** A flat (initial or other one-off) price row. */
class FlatPriceItem : PriceItem()

/** The time-based price row. */
class HourPriceItem : PriceItem()

/** The energy (kWh) price row. */
class KwhPriceItem : PriceItem()
