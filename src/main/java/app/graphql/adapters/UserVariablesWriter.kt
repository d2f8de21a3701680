package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.y_2
import rg.g_2

/**
 * Writes GuildLandingScreenQuery variables in a fixed order, each name directly followed by its
 * value; kycVerified and preview use ng.f.
 */
object UserVariablesWriter {
    fun writeVariables(
        writer: g_2,
        value: GuildLandingScreenQuery,
        customScalarAdapters: y_2,
        withDefaults: Boolean
    ) {
        writer.u1("id")
        ng.a.b(writer, customScalarAdapters, value.id)

        writer.u1("kycVerified")
        ng.f.b(writer, customScalarAdapters, value.kycVerified)

        writer.u1("locale")
        ng.a.b(writer, customScalarAdapters, value.locale)

        writer.u1("preview")
        ng.f.b(writer, customScalarAdapters, value.preview)
    }
}
