package registry

/** Koin's InstanceRegistry under its short name. */
typealias DefinitionRegistry = org.koin.core.registry.InstanceRegistry
