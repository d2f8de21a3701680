/*
 * Handles the data root of the guild-membership query. Its optional user field is passed to
 * IsGuildMemberAdapter through obj().nullable(), which adds the object braces and handles JSON
 * null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.IsGuildMemberQuery
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserAdapter : Adapter<IsGuildMemberQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IsGuildMemberQuery.Data {
        var user: IsGuildMemberQuery.User? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent user leaves user null, and no membership flag is read.
                0 -> user = IsGuildMemberAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The returned Data may hold a null user, so callers must check it before reading
        // isGuildMember.
        return IsGuildMemberQuery.Data(user = user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IsGuildMemberQuery.Data,
    ) {
        writer.name("user")
        IsGuildMemberAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    private val RESPONSE_NAMES =
        listOf(
            "user",
        )
}
