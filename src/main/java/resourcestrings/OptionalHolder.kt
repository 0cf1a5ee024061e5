package resourcestrings

/** Holds a value that may be null, so that a held null differs from no value at all. */
class OptionalHolder<T>(val value: T)
