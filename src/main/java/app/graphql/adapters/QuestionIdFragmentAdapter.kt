/*
 * Converts AllGuildQuestionsQuery.NextQuestion, an object holding only an optional id string, to
 * and from JSON.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.AllGuildQuestionsQuery

object QuestionIdFragmentAdapter : Adapter<AllGuildQuestionsQuery.NextQuestion> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllGuildQuestionsQuery.NextQuestion {
        // id stays null both when the key is missing and when its value is JSON null, so the two
        // cases cannot be told apart after parsing.
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AllGuildQuestionsQuery.NextQuestion(
          id = id
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AllGuildQuestionsQuery.NextQuestion
    ) {
        // The id key is written every time, as JSON null when id is null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
