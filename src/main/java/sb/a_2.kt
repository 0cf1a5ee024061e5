package sb

/** io.ktor.util.reflect.TypeInfo under its short name. */
typealias a_2 = io.ktor.util.reflect.TypeInfo
