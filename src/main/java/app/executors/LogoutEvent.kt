package app.executors

/** Why a session ended; carried by UnauthorizedException and told apart by its kinds in package session. */
abstract class LogoutEvent
