package parameters

/** Koin's ParametersHolder under its short name. */
typealias FactoryParameters = org.koin.core.parameter.ParametersHolder
