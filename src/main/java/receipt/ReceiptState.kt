package receipt

/** Where the receipt of the last charge stands: asked for once its charge completed. */
enum class ReceiptState {
    Requested,
}
