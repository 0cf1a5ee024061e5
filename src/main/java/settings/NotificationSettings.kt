package settings

/** The seller-notification settings that KoinDefinitionLambda 27 reads as EonSettings. */
interface NotificationSettings
