// Stand-in for the watch-party server (watchPartyUrl), which can't be had here: a Phoenix channels socket (JSON
// serializer 2.0.0) that joins viewers to a party's topics, answers each join with the topic's count of viewers, tells
// the topic's other viewers each new count (user_count_update) and hands on to them what a viewer pushes. Served on
// 127.0.0.1.
package stubs.servers

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

@Suppress("UNCHECKED_CAST")
class WatchPartyServer {
    /** The viewers that joined each topic. */
    private val viewers = HashMap<String, MutableSet<WebSocket>>()
    private val started = CountDownLatch(1)

    private val server = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = Unit
        override fun onError(conn: WebSocket?, ex: Exception) = Unit
        override fun onMessage(conn: WebSocket, message: String) = synchronized(this@WatchPartyServer) { receive(conn, message) }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = synchronized(this@WatchPartyServer) {
            viewers.filterValues { it.remove(conn) }.keys.forEach(::countChanged)
        }
    }

    /** Starts the server; returns the socket's URL. */
    fun start(): String {
        server.isReuseAddr = true
        server.start()
        started.await()
        return "ws://127.0.0.1:${server.port}/socket"
    }

    private fun receive(conn: WebSocket, message: String) {
        val (joinRef, ref, topic, event, payload) = PlainJson.parse(message) as List<Any?>
        topic as String
        val joined = viewers.getOrPut(topic) { LinkedHashSet() }
        when (event) {
            "phx_join" -> {
                joined += conn
                reply(conn, joinRef, ref, topic, mapOf("count" to joined.size))
                countChanged(topic, except = conn)
            }
            "phx_leave" -> {
                joined -= conn
                reply(conn, joinRef, ref, topic, emptyMap<String, Any?>())
                countChanged(topic)
            }
            "heartbeat" -> reply(conn, joinRef, ref, topic, emptyMap<String, Any?>())
            else -> {
                (joined - conn).forEach { send(it, topic, event as String, payload) }
                reply(conn, joinRef, ref, topic, emptyMap<String, Any?>())
            }
        }
    }

    private fun countChanged(topic: String, except: WebSocket? = null) {
        val joined = viewers[topic].orEmpty()
        joined.filter { it != except }.forEach { send(it, topic, "user_count_update", mapOf("count" to joined.size)) }
    }

    private fun reply(conn: WebSocket, joinRef: Any?, ref: Any?, topic: String, response: Map<String, Any?>) =
        conn.send(PlainJson.write(listOf(joinRef, ref, topic, "phx_reply", mapOf("status" to "ok", "response" to response))))

    private fun send(conn: WebSocket, topic: String, event: String, payload: Any?) =
        conn.send(PlainJson.write(listOf(null, null, topic, event, payload)))
}
