package data

/** Registered in Koin, also as a SessionRepository, by AppConfigBlock 17; no member of it is called. */
class SessionRepositoryImpl : SessionRepository
