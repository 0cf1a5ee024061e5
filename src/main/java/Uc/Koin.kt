package Uc

/** org.koin.core.parameter.ParametersHolder under its short name. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
