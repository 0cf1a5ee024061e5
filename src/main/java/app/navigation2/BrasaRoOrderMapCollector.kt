package app.navigation2

import R0.Dimens
import Yb.d_2
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

/**
 * Maps each value for [owner] before passing it on to [upstream]:
 * kind 0 formats the emitted card, any other kind joins the emitted list into one string.
 * Null and empty values are passed on as null.
 */
class BrasaRoOrderMapCollector(
	private val upstream: d_2<Any?>,
	private val owner: BrasaRoOrderNewViewModel,
	private val kind: Int,
) : d_2<Any?> {
  override suspend fun c(value: Any?) {
    when (kind) {
      0 -> {
        // A null card is passed on as null without formatting.
        val card = value as Card?
        upstream.c(if (card != null) Dimens.of(owner.cardFormatter.format(card, true, true)) else null)
      }
      else -> {
        // An empty list is passed on as null, not as an empty joined string. For example, ["A",
        // "B"] is joined as "A, B".
        val list = (value as List<*>?)?.takeIf { it.isNotEmpty() }
        upstream.c(if (list != null) owner.stringProvider.getString(2132017206, list.joinToString(", ")) else null)
      }
    }
  }
}
