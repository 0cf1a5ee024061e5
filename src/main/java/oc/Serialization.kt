package oc

// kotlinx.serialization under the short names that the app's files use. @Serializable has no
// alias here: the serialization plugin ignores a typealiased annotation, so its users import
// kotlinx.serialization.Serializable (under their name: import ... as e_2).

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias b_2<T> = kotlinx.serialization.KSerializer<T>
