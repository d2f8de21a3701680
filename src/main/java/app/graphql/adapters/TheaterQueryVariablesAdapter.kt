package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery

/**
 * Writes the TelveViaScreenDataQuery variables one key per field, in this fixed order. All eight
 * are written whatever their values.
 */
object TheaterQueryVariablesAdapter {
    fun writeVariables(
        writer: rg.g_2,
        value: TelveViaScreenDataQuery,
        customScalarAdapters: ng.y_2,
        withDefaults: Boolean
    ) {
        writer.u1("id")
        ng.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.u1("theaterSlug")
        ng.b_2.a.b(writer, customScalarAdapters, value.theaterSlug)
        writer.u1("episodeGuid")
        ng.b_2.a.b(writer, customScalarAdapters, value.episodeGuid)
        writer.u1("locale")
        ng.b_2.a.b(writer, customScalarAdapters, value.locale)
        writer.u1("region")
        ng.b_2.a.b(writer, customScalarAdapters, value.region)
        writer.u1("allowedContentTypes")
        // allowedContentTypes is the only list variable, and it is written with d rather than b.
        ng.b_2.a(ng.b_2.a).d(writer, customScalarAdapters,
            value.allowedContentTypes)
        writer.u1("isGuildMember")
        ng.b_2.f.b(writer, customScalarAdapters, value.isGuildMember)
        writer.u1("preview")
        ng.b_2.f.b(writer, customScalarAdapters, value.preview)
    }
}
