package fi.melranex.features.profile.receipts

/**
 * How a receipt's PDF is handed on: shared, or shown and then shared.
 */
enum class ShareType { Share, PreviewAndShare }
