package qualifier

/** Koin's name qualifier under its short name. */
typealias Named = org.koin.core.qualifier.StringQualifier
