package okhttp.bridge

import ib.l_2
import okhttp3.Headers
import app.ui3.k_2

/**
 * Exposes OkHttp [Headers] through the [l_2] headers interface.
 */
class OkHttpHeadersAdapter(
    val headers: Headers,
) : l_2 {
    override fun get(key: String): String? {
        // A repeated header yields only its first value; an absent one yields null.
        return b(key)?.firstOrNull()
    }

    override fun b(key: String): List<String>? {
        // Absent headers are reported as null rather than an empty list
        return headers.values(key).takeIf { it.isNotEmpty() }
    }

    override fun names(): Set<String> {
        return headers.names()
    }

    override fun a(): Set<Map.Entry<String, List<String>>> {
        // OkHttp lowercases header names in this map, unlike names().
        return headers.toMultimap().entries
    }

    override fun c(): Boolean {
        return true
    }

    override fun d(
        body: (String, List<String>) -> Unit
    ) {
        k_2.C(this, body)
    }
}
