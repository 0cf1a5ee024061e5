package app.ralnonor

/** Takes a new value: ClickDispatcher's action 6 hands it the string its click carries. */
fun interface StoreUpdate<T> {
    fun update(value: T)
}
