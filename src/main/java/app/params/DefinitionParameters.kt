package app.params

/** Koin's ParametersHolder under its short name. */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
