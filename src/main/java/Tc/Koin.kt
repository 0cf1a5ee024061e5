package Tc

/** org.koin.core.module.Module under its short name. */
typealias a_2 = org.koin.core.module.Module
