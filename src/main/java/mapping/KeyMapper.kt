package mapping

/** Gives the key under which a store keeps an item (StatLabelMapper, FunctionPropertyAdapter). */
fun interface KeyMapper {
    fun invoke(p1: Any?): Any?
}
