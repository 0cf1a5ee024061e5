package config

/** Holds the app's ConfigProvider; DataModule registers it as a factory (ModuleFactory 22). */
class ConfigHolder(val cpr: ConfigProvider)
