package app.graphql.adapters2

import app.graphql3.UserQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object UserAdapter2 : a_2<UserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "user"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): UserQuery.Data {
        // The "user" field is read into _viewer and returned as user, so the local's name differs
        // from the key.
        var _viewer: UserQuery.User? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _viewer = b_2.b(b_2.c(ViewerAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserQuery.Data(
            user = _viewer,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: UserQuery.Data) {
        writer.u1("user")
        b_2.b(b_2.c(ViewerAdapter, false)).b(writer, customScalarAdapters, value.user)
    }
}
