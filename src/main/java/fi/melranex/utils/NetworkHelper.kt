package fi.melranex.utils

import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * True only if a TCP connect finishes within 1500 ms. Any IOException, including a timeout, gives
 * false.
 */
suspend fun hasInternet(): Boolean = withContext(Dispatchers.IO) {
    try {
        val socket = Socket()
        // The address probed, "host:port": the setting "melranex.probe" (a start or a test points it at
        // its own server), else a public DNS server.
        val (host, port) = (System.getProperty("melranex.probe") ?: "8.8.8.8:53").split(":")
        val socketAddress = InetSocketAddress(host, port.toInt())
        socket.use { it.connect(socketAddress, 1500) }
        true
    } catch (e: IOException) {
        false
    }
}

suspend fun checkUrl(url: String): Boolean = withContext(Dispatchers.IO) {
    try {
        val urlConn = URL(url).openConnection() as HttpURLConnection
        urlConn.connectTimeout = 3000
        urlConn.readTimeout = 3000
        urlConn.connect()
        // Only 200 and 301 count as reachable. Any exception, including a malformed URL, gives
        // false.
        try {
            listOf(200, 301).contains(urlConn.responseCode)
        } finally {
            urlConn.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
