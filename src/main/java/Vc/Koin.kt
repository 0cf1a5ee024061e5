package Vc

/** org.koin.core.qualifier.StringQualifier under its short name. */
typealias b_2 = org.koin.core.qualifier.StringQualifier
