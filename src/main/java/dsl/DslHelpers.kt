package dsl

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import org.koin.core.qualifier.Qualifier

/** Koin's named() and the date-format DSL's char() under one short name. */
object DslHelpers {
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
    fun appendChar(builder: DateTimeFormatBuilder, value: Char): Unit = builder.char(value)
}
