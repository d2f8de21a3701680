package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.b_2
import ng.y_2
import rg.g_2

object PageQueryVariablesWriter {

    /**
     * Writes id, projectSlug, locale and preview in that order. All four are always written, and
     * none is optional.
     */
    fun writeVariables(
        writer: g_2,
        value: GuildEarlyAccessSetQuery,
        customScalarAdapters: y_2,
        withDefaults: Boolean
    ) {
        writer.u1("id")
        b_2.a.b(writer, customScalarAdapters, value.id)

        writer.u1("projectSlug")
        b_2.a.b(writer, customScalarAdapters, value.projectSlug)

        writer.u1("locale")
        b_2.a.b(writer, customScalarAdapters, value.locale)

        writer.u1("preview")
        b_2.f.b(writer, customScalarAdapters, value.preview)
    }
}
