package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.y_2
import rg.g_2

/**
 * Writes each TheaterScreenSetQuery variable as its name followed directly by its value, in a
 * fixed order.
 */
object TheaterVariablesWriter {
    fun writeVariables(
        writer: g_2,
        value: TheaterScreenSetQuery,
        customScalarAdapters: y_2,
        withDefaults: Boolean
    ) {
        writer.u1("id")
        ng.a.b(writer, customScalarAdapters, value.id)

        writer.u1("theaterSlug")
        ng.a.b(writer, customScalarAdapters, value.theaterSlug)

        writer.u1("locale")
        ng.a.b(writer, customScalarAdapters, value.locale)

        writer.u1("region")
        ng.a.b(writer, customScalarAdapters, value.region)

        writer.u1("allowedProjectSlugs")
        ng.a(ng.a).d(writer, customScalarAdapters, value.allowedProjectSlugs)

        writer.u1("allowedContentTypes")
        ng.a(ng.a).d(writer, customScalarAdapters, value.allowedContentTypes)

        // isGuildMember and preview are written with ng.f, while the id, slug, locale and region
        // values use ng.a.
        writer.u1("isGuildMember")
        ng.f.b(writer, customScalarAdapters, value.isGuildMember)

        writer.u1("preview")
        ng.f.b(writer, customScalarAdapters, value.preview)
    }
}
