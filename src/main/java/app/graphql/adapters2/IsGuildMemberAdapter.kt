/*
 * Maps the user object of the guild-membership query to and from JSON. That object carries only an
 * optional isGuildMember flag, and UserAdapter nests it under the user key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.IsGuildMemberQuery

object IsGuildMemberAdapter : Adapter<IsGuildMemberQuery.User> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IsGuildMemberQuery.User {
        var isGuildMember: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent key both leave isGuildMember null, so callers cannot
                // tell the two apart.
                0 -> isGuildMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return IsGuildMemberQuery.User(
            isGuildMember = isGuildMember
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IsGuildMemberQuery.User,
    ) {
        // The enclosing braces come from the obj() wrapper in UserAdapter.
        writer.name("isGuildMember")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)
    }

    private val RESPONSE_NAMES =
        listOf(
            "isGuildMember",
        )
}
