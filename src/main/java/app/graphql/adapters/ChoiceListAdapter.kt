/*
 * Converts the question collection of AllGuildQuestionsQuery to and from a JSON object that holds
 * one "items" array, and passes each entry to QuestionFragmentAdapter. toJson writes the same key
 * that fromJson reads, so its output can be read back.
 */
package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChoiceListAdapter : Adapter<AllGuildQuestionsQuery.GuildQuestionCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.GuildQuestionCollection {
        var items: List<AllGuildQuestionsQuery.Item?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads each entry as its own object, nullable() allows null entries, and
                // list() walks the array around them.
                0 -> items = QuestionFragmentAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the "items" key never appeared, items is still null, so missingField throws and no
        // collection is returned.
        return AllGuildQuestionsQuery.GuildQuestionCollection(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.GuildQuestionCollection) {
        writer.name("items")
        QuestionFragmentAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
