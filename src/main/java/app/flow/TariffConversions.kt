package app.flow

import app.constant.PriceNames
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The price model that a backend price name stands for; an unknown name is price_unknown. */
fun String.toPriceName(): PriceNames =
    PriceNames.values().firstOrNull { it.key == lowercase() } ?: PriceNames.price_unknown

/** This instant on the device's clock. */
fun Instant.toLocalDateTime(): LocalDateTime = toLocalDateTime(TimeZone.currentSystemDefault())
