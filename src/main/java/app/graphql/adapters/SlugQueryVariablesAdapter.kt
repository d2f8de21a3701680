package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery

object SlugQueryVariablesAdapter {
    /**
     * All five variables are always written in this order, with no check on their values.
     */
    fun writeVariables(
        writer: rg.g_2,
        value: PauseScreenAdsQuery,
        customScalarAdapters: ng.y_2,
        withDefaults: Boolean
    ) {
        writer.u1("slug")
        ng.b_2.a.b(writer, customScalarAdapters, value.slug)
        writer.u1("locale")
        ng.b_2.a.b(writer, customScalarAdapters, value.locale)
        writer.u1("region")
        ng.b_2.a.b(writer, customScalarAdapters, value.region)
        writer.u1("isGuildMember")
        ng.b_2.f.b(writer, customScalarAdapters, value.isGuildMember)
        writer.u1("preview")
        ng.b_2.f.b(writer, customScalarAdapters, value.preview)
    }
}
