// Stand-in for the sign-in server (authDomain), which can't be had here: it issues device codes
// that a sign-in at its `activate` page approves, issues and checks access and refresh tokens for
// the users of auth.json (password, refresh-token and device-code grants), signs users up and
// deletes them, and keeps which terms documents each user has accepted. Served on 127.0.0.1.
package stubs.servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class SignInServer(private val dataFile: File = File.createTempFile("auth", ".json").apply { delete() }) {
    private val data = PlainJson.parse(
        dataFile.takeIf { it.exists() }?.readText()
            ?: GraphQlStandIn.resource("auth.json").also { dataFile.writeText(it) }
    ) as MutableMap<String, Any?>
    private val users get() = data["users"] as MutableList<MutableMap<String, Any?>>
    private val documents get() = data["documents"] as List<Map<String, Any?>>

    private class DeviceCode(val userCode: String, val expiresAt: Long, var username: String? = null)
    private val deviceCodes = HashMap<String, DeviceCode>()
    private val accessTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private lateinit var baseUrl: String

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return baseUrl
    }

    private fun handle(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = (if (text.isBlank()) emptyMap<String, Any?>() else PlainJson.parse(text)) as Map<String, Any?>
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { accessTokens[it] }?.let { name -> users.firstOrNull { it["username"] == name } }
        val (status, response) = when (exchange.requestURI.path.trim('/')) {
            "oauth/device/code" -> deviceCode()
            "activate" -> activate(body)
            "oauth/token" -> token(body)
            "auth/signup" -> signUp(body)
            "userinfo" -> if (user == null) unauthorized() else 200 to mapOf("sub" to user["uuid"], "email" to user["email"])
            "delete-user" -> if (user == null) unauthorized() else {
                users.remove(user); save()
                200 to mapOf("authorization" to null, "uuid" to user["uuid"], "username" to user["username"],
                    "is_admin" to user["is_admin"], "email_verified" to user["email_verified"])
            }
            "documents/to-accept" -> if (user == null) unauthorized() else
                200 to documents.filter { it["id"] !in (user["accepted"] as List<*>) }
            "documents/accept" -> if (user == null) unauthorized() else {
                val ids = body.values.filterIsInstance<List<*>>().flatten()
                user["accepted"] = ((user["accepted"] as List<*>) + ids).distinct(); save()
                200 to emptyMap<String, Any?>()
            }
            else -> 404 to mapOf("error" to "not_found")
        }
        val bytes = PlainJson.write(response).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun deviceCode(): Pair<Int, Any?> {
        val code = UUID.randomUUID().toString()
        val userCode = (1..8).map { "BCDFGHJKLMNPQRSTVWXZ".random() }.joinToString("").chunked(4).joinToString("-")
        deviceCodes[code] = DeviceCode(userCode, System.currentTimeMillis() + EXPIRES_IN * 1000L)
        return 200 to mapOf("device_code" to code, "user_code" to userCode, "verification_uri" to "${baseUrl}activate",
            "verification_uri_complete" to "${baseUrl}activate?user_code=$userCode", "expires_in" to EXPIRES_IN, "interval" to 5)
    }

    /** The page where the user signs in on another device and so approves the device's code. */
    private fun activate(body: Map<String, Any?>): Pair<Int, Any?> {
        val code = deviceCodes.values.firstOrNull { it.userCode == body["user_code"] && it.expiresAt > System.currentTimeMillis() }
            ?: return 400 to mapOf("error" to "invalid_user_code")
        val user = checkPassword(body) ?: return 403 to mapOf("error" to "access_denied")
        code.username = user["username"] as String
        return 200 to emptyMap<String, Any?>()
    }

    // Errors for a known grant type come with status 403 here, whereas RFC 6749 and RFC 8628 send
    // token errors such as invalid_grant, authorization_pending and expired_token with 400. The
    // stub also never answers slow_down, so a client that polls faster than the interval of 5 it
    // hands out is not refused.
    private fun token(body: Map<String, Any?>): Pair<Int, Any?> = when (body["grant_type"]) {
        "password" -> checkPassword(body)?.let { tokens(it["username"] as String) } ?: (403 to mapOf("error" to "invalid_grant"))
        "refresh_token" -> refreshTokens[body["refresh_token"]]?.let { tokens(it) } ?: (403 to mapOf("error" to "invalid_grant"))
        DEVICE_CODE_GRANT -> {
            val code = deviceCodes[body["device_code"]]
            when {
                code == null -> 403 to mapOf("error" to "invalid_grant")
                code.expiresAt < System.currentTimeMillis() -> 403 to mapOf("error" to "expired_token")
                code.username == null -> 403 to mapOf("error" to "authorization_pending")
                else -> tokens(code.username!!).also { deviceCodes.remove(body["device_code"]) }
            }
        }
        else -> 400 to mapOf("error" to "unsupported_grant_type")
    }

    private fun signUp(body: Map<String, Any?>): Pair<Int, Any?> {
        if (users.any { it["username"] == body["username"] }) return 409 to mapOf("error" to "user_exists")
        val user = linkedMapOf<String, Any?>("uuid" to UUID.randomUUID().toString(), "username" to body["username"],
            "password" to body["password"], "email" to body["username"], "first_name" to null, "last_name" to null,
            "phone" to null, "is_admin" to false, "email_verified" to false, "accepted" to emptyList<String>())
        users.add(user); save()
        return 200 to user.filterKeys { it != "password" && it != "accepted" } + ("authorization" to "")
    }

    private fun checkPassword(body: Map<String, Any?>) =
        users.firstOrNull { it["username"] == body["username"] && it["password"] == body["password"] }

    private fun tokens(username: String): Pair<Int, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        // Access tokens stay valid for as long as the server runs. The expires_in of 86400 sent
        // with them is never checked, unlike OAuth 2.0, where it gives the token's lifetime in
        // seconds.
        accessTokens[access] = username
        refreshTokens[refresh] = username
        return 200 to mapOf("access_token" to access, "refresh_token" to refresh, "id_token" to "", "scope" to "openid offline_access",
            "expires_in" to 86400, "token_type" to "Bearer")
    }

    private fun unauthorized() = 401 to mapOf("error" to "unauthorized")

    private fun save() = dataFile.writeText(PlainJson.write(data))

    companion object {
        const val DEVICE_CODE_GRANT = "urn:ietf:params:oauth:grant-type:device_code"
        private const val EXPIRES_IN = 600
    }
}
