package app.inflater

/** Seller brand colours: each original ARGB colour mapped to its replacement (SellerAssetUiLogic fills it). */
object ColorOverrides {
    val colors = HashMap<Int, Int>()
}
