package app.activityresult

/** A holder that AppModule registers, one per request; nothing reads it. */
class ResultRegistration
