package fi.melranex.features.payment

/**
 * How soon the payment card expires.
 */
enum class ExpiringResult { FIRST_HALF_MONTH, SECOND_HALF_MONTH, ONE_WEEK }
