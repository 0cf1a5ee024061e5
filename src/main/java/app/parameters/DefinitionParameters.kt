package app.parameters

/** Koin's ParametersHolder under its short name. */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
