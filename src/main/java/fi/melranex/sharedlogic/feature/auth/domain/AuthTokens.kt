package fi.melranex.sharedlogic.feature.auth.domain

/** The stored user (access) and refresh tokens, in the form the bearer plug-in sends them. */
typealias AuthTokens = io.ktor.client.plugins.auth.providers.BearerTokens
