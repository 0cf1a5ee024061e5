package app.executors

/**
 * Base of values told apart by identity alone: the reasons a session ends, and the storage
 * backends (DefaultStorage) that AppConfig.storage picks between.
 */
abstract class LogoutEvent
