/*
 * Reads and writes the top-level data of UserQuery, which holds one optional user object parsed by
 * ViewerAdapter through obj() and nullable().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UserQuery

object UserAdapter2 : Adapter<UserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Data {
        // The local is named _viewer, but it fills the user field of Data.
        var _viewer: UserQuery.User? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _viewer = ViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserQuery.Data(
            user = _viewer,
        )
    }

    /**
     * Writes only the name/value pair; the enclosing object's braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Data) {
        writer.name("user")
        ViewerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
