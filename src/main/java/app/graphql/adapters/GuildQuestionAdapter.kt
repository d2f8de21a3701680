/*
 * Converts between the JSON response object of AllGuildQuestionsQuery and its Data class, whose
 * only field is the optional guildQuestionCollection. fromJson reads field names in a loop and
 * hands the matching value to ChoiceListAdapter, wrapped so the value may be an object or JSON
 * null. toJson writes the same field name and passes the value back through the same wrapped
 * adapter.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.AllGuildQuestionsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object GuildQuestionAdapter : Adapter<AllGuildQuestionsQuery.Data> {
    private val RESPONSE_NAMES = listOf("guildQuestionCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.Data {
        var guildQuestionCollection: AllGuildQuestionsQuery.GuildQuestionCollection? = null
        // The loop ends when selectName returns an index that matches no listed name; a field that
        // never appears leaves guildQuestionCollection null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> guildQuestionCollection = ChoiceListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllGuildQuestionsQuery.Data(guildQuestionCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.Data) {
        writer.name("guildQuestionCollection")
        ChoiceListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guildQuestionCollection)
    }
}
