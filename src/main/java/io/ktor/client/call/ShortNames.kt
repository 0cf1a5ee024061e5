package io.ktor.client.call

/** HttpClientCall under its short name. */
typealias a_2 = HttpClientCall
