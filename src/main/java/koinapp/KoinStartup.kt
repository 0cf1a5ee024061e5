package koinapp

/** Koin's KoinApplication under the short name that app/di3/KoinConfigurator uses. */
typealias KoinStartup = org.koin.core.KoinApplication
