package app.graphql.adapters2

import app.graphql3.UserQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object NamedIdAdapter : a_2<UserQuery.ContentRatingPreference> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "displayName"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): UserQuery.ContentRatingPreference {
        var _id: String? = null
        var _displayName: String? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _id = b_2.a.a(reader, customScalarAdapters)
                1 -> _displayName = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the nullable fields in the other adapters, id and displayName cannot stay null. A
        // missing key is replaced by the ng.f_2.a result for the reader and that field name.
        return UserQuery.ContentRatingPreference(
            id = _id ?: ng.f_2.a(reader, "id"),
            displayName = _displayName ?: ng.f_2.a(reader, "displayName")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: UserQuery.ContentRatingPreference) {
        writer.u1("id")
        b_2.a.b(writer, customScalarAdapters, value.id)

        writer.u1("displayName")
        b_2.a.b(writer, customScalarAdapters, value.displayName)
    }
}
