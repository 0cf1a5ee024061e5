/*
 * Holds an invoice's id, date and price as text, plus pending and disabled flags.
 */
package invoice

data class InvoiceDisplayable(
    val id: String,
    val date: String,
    val price: String,
    val isPending: Boolean,
    val isDisabled: Boolean
)
