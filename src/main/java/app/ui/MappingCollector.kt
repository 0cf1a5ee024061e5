/*
 * Wraps a downstream collector and changes each value by type before passing it on. A nonzero type
 * turns a number into a count label, and type 0 picks one charger from a home-chargers response.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector
import ixretra.Charger
import ixretra.GetHomeChargersResponse

class MappingCollector(
  collector: FlowCollector<Any?>,
  arg: Any?,
  val type: Int
) : FlowCollector<Any?> {
  val arg: Any?

  val collector: FlowCollector<Any?>

  init {
    this.collector = collector
    this.arg = arg
  }

  override suspend fun emit(obj: Any?) {
    if (this.type != 0) {
      // Example: an emitted 4 becomes "10 " followed by the resource string read through the
      // CodeInputHandler's context.
      val nextCount: Int = (obj as Number).toInt() + 6
      val stringBuilder = StringBuilder()
      stringBuilder.append(nextCount)
      stringBuilder.append(" ")
      stringBuilder.append((arg as CodeInputHandler).context.getString(2132018681))
      collector.emit(stringBuilder.toString())
      return
    }

    // First charger matching the station id, or any charger when no id is given
    var next: Charger? = null
    // A null response, a null data list, or a list with no matching charger all emit null.
    val chargers = (obj as GetHomeChargersResponse?)?.data
    if (chargers != null) {
      for (charger in chargers) {
        val stationIdArg = arg as Int?

        if (stationIdArg == null || charger.stationId == stationIdArg) {
          next = charger
          break
        }
      }
    }

    collector.emit(next)
  }
}
