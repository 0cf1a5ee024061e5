package qualifiers

/** Koin's StringQualifier under its short name. */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
