package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object ItemsFieldAdapter : Adapter<AllGuildQuestionsQuery.AnswersCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.AnswersCollection {
        var items: List<AllGuildQuestionsQuery.Question?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Null entries inside the list are kept, so the result can contain null questions.
                0 -> items = Adapters.list(Adapters.nullable(Adapters.obj(QuestionAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This stops parsing when "items" never appeared. The non-null use below relies on
        // missingField never returning.
        if (items == null) {
            Assertions.missingField(reader, "items")
        }
        return AllGuildQuestionsQuery.AnswersCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.AnswersCollection) {
        writer.name("items")
        Adapters.list(Adapters.nullable(Adapters.obj(QuestionAdapter))).toJson(writer, customScalarAdapters, value.items)
    }
}
