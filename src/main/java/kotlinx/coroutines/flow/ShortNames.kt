package kotlinx.coroutines.flow

// kotlinx.coroutines.flow under the short names that the app's files use. The library creates
// these flows itself, so each short name is the library type (callers use its members by name).

typealias t_2<T> = MutableStateFlow<T>
typealias p_2<T> = MutableSharedFlow<T>

/** MutableStateFlow's setter under its short name: j(v) sets value. */
fun <T> MutableStateFlow<T>.j(value: T) {
    this.value = value
}
