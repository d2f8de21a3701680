package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.b_2
import ng.s0_2
import ng.y_2
import rg.g_2

object TheaterVariablesWriter2 {

    /**
     * Writes the query variables. The "id" key takes its value from queryId.
     */
    fun writeVariables(
        writer: g_2,
        value: IapScreenDataQuery,
        customScalarAdapters: y_2,
        withDefaults: Boolean
    ) {
        writer.u1("id")
        b_2.a.b(writer, customScalarAdapters, value.queryId)

        // theaterSlug is written only when a value is present
        if (value.theaterSlug is s0_2.c_2) {
            // The key and value are written together or not at all, so an absent theaterSlug
            // leaves no key in the output.
            writer.u1("theaterSlug")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.theaterSlug)
        }

        writer.u1("locale")
        b_2.a.b(writer, customScalarAdapters, value.locale)

        writer.u1("region")
        b_2.a.b(writer, customScalarAdapters, value.region)

        writer.u1("preview")
        b_2.f.b(writer, customScalarAdapters, value.preview)
    }
}
