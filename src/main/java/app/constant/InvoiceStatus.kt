package app.constant

/** The invoice statuses that GET /me/payments/invoices filters by, under the value the server sends. */
enum class InvoiceStatus(val value: String) {
    STATUS_EARLY_DEBT_COLLECTION("early_debt_collection"),
    STATUS_MANUAL_PAYBACK("manual_payback"),
}
