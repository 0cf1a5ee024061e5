package data

/** The type under which AppConfigBlock 17 also registers SessionRepositoryImpl. */
interface SessionRepository
