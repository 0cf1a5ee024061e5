package app.price

import android.content.Context
import app.ui.helpers.PriceFormatter

/** Holds what price texts are made from: the context and the price formatter (DefinitionDispatcher 12). */
class PriceDisplayMapper(val context: Context, val priceFormatter: PriceFormatter)
