package container

/** Koin's Module under its short name. */
typealias ModuleDefinition = org.koin.core.module.Module
