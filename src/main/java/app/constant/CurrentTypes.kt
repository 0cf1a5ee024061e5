package app.constant

/** The current type of a connector, as the tariff cells tell AC and DC prices apart. */
enum class CurrentTypes { AC, DC }
