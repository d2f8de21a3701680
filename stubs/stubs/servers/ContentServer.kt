// Stand-in for the content domain (config/{env}/global_config.json and
// config/{env}/assets/assets_en.json), the experiment datafile host (datafiles/{key}.json; the
// stand-in's key is "local"), the image host (image/upload/{transformations}/{path}) and the video host (the
// HLS playlists of video/ and live/, which the GraphQL stand-ins' data names), which can't be had here. It serves the files under content/; `${host}` in a JSON file is its own base
// URL, so the files can name the images it serves. An image is found by the longest tail of its
// path that content/images holds, so transformations and versions before the path pass.
package stubs.servers

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class ContentServer {
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            val body: ByteArray? = if (path.startsWith("image/upload/")) {
                val segments = path.removePrefix("image/upload/").split('/')
                segments.indices.firstNotNullOfOrNull { file("images/" + segments.drop(it).joinToString("/").substringBeforeLast('.') + ".png") }
            } else {
                file(path)?.decodeToString()?.replace("\${host}", baseUrl)?.encodeToByteArray()
            }
            exchange.responseHeaders.add("Content-Type", if (path.startsWith("image/")) "image/png" else "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        return baseUrl
    }

    private fun file(path: String): ByteArray? =
        if (".." in path) null else ContentServer::class.java.getResource("content/$path")?.readBytes()
}
