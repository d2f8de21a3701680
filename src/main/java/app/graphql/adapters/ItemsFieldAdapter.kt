/*
 * Decodes and encodes the AnswersCollection of AllGuildQuestionsQuery, whose single items field is
 * a required list of nullable entries read by QuestionAdapter. The adapter chain obj, nullable,
 * list handles a JSON array in which each element is either null or an object.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.AllGuildQuestionsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object ItemsFieldAdapter : Adapter<AllGuildQuestionsQuery.AnswersCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.AnswersCollection {
        var items: List<AllGuildQuestionsQuery.AnswerItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = QuestionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField raises an error naming the field, so a response without items fails here
        // instead of producing a null list.
        if (items == null) {
            missingField(reader, "items")
        }
        return AllGuildQuestionsQuery.AnswersCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.AnswersCollection) {
        writer.name("items")
        QuestionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
