package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object GuildQuestionAdapter : Adapter<AllGuildQuestionsQuery.AllGuildQuestionsData> {
    private val RESPONSE_NAMES = listOf("guildQuestionCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.AllGuildQuestionsData {
        // This collection may be null, and an absent key is not treated as an error.
        var guildQuestionCollection: AllGuildQuestionsQuery.GuildQuestionCollection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> guildQuestionCollection = Adapters.nullable(Adapters.obj(ChoiceListAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllGuildQuestionsQuery.AllGuildQuestionsData(guildQuestionCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.AllGuildQuestionsData) {
        writer.name("guildQuestionCollection")
        // An explicit null is written when the collection is absent.
        Adapters.nullable(Adapters.obj(ChoiceListAdapter)).toJson(writer, customScalarAdapters, value.guildQuestionCollection)
    }
}
