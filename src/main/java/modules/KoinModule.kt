package modules

/** Koin's Module under its short name. */
typealias KoinModule = org.koin.core.module.Module
