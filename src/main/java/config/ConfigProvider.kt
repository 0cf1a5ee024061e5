package config

/** What the Koin definitions hand to ExpiringCache and AlraViaLogic; KeyMapperHolder is the one provided. */
interface ConfigProvider
