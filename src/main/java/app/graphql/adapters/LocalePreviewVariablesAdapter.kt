package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery

object LocalePreviewVariablesAdapter {
    /**
     * Writes both variables in this fixed order, including preview whatever its value.
     */
    fun writeVariables(
        writer: rg.g_2,
        value: AllGuildQuestionsQuery,
        customScalarAdapters: ng.y_2,
        withDefaults: Boolean
    ) {
        writer.u1("locale")
        ng.b_2.a.b(writer, customScalarAdapters, value.locale)
        writer.u1("preview")
        ng.b_2.f.b(writer, customScalarAdapters, value.preview)
    }
}
