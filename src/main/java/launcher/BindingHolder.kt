package launcher

/** A seller's splash: its launch logo URL and its colour map ("highlight" colours the background). */
class BindingHolder(val imageUrl: String, val colors: Map<String, String>?) : ImageStrategy
