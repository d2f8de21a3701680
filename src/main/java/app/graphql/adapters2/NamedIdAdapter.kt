/*
 * Maps UserQuery.ContentRatingPreference, an object with a required id and a required displayName,
 * to and from JSON. Both fields use StringAdapter, which has no null handling, so unlike most
 * adapters here these values must be present.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UserQuery

object NamedIdAdapter : Adapter<UserQuery.ContentRatingPreference> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "displayName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.ContentRatingPreference {
        var _id: String? = null
        var _displayName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter does not accept a JSON null here, so null never reaches _id.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key missing from the object leaves its variable null, and missingField then fails the
        // whole parse with that field's name. For example, an object with only id fails on
        // displayName.
        return UserQuery.ContentRatingPreference(
            id = _id ?: missingField(reader, "id"),
            displayName = _displayName ?: missingField(reader, "displayName")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: UserQuery.ContentRatingPreference) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
