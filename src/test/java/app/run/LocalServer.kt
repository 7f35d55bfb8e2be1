package app.run

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** An HTTP server on this machine's loopback: each path of [pages] answers its body, any other 404. */
class LocalServer(private val pages: Map<String, String>, private val contentType: String) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val page = pages[exchange.requestURI.path]
            val body = (page ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "$contentType; charset=utf-8")
            exchange.sendResponseHeaders(if (page != null) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** The port it listens on (a proxy setting can point at it). */
    val port: Int get() = server.address.port

    fun url(path: String) = "http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}$path"

    fun stop() = server.stop(0)
}
