package config

/** The ConfigProvider single of the Koin module (KoinDefinitionLambda 15). */
object KeyMapperHolder : ConfigProvider
