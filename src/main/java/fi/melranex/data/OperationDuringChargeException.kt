package fi.melranex.data

/**
 * Thrown when the payment card is to be changed or removed while a charge is going on.
 */
class OperationDuringChargeException : Exception()
