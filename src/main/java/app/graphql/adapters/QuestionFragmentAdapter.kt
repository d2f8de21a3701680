/*
 * Converts one question entry, AllGuildQuestionsQuery.Item, between JSON and its Kotlin form.
 * Seven scalar keys use the nullable String and Double adapters, and answersCollection is handed
 * to ItemsFieldAdapter inside obj() and nullable(). Reading accepts the keys in any order and
 * never throws for a missing key; writing emits all eight keys in a fixed order.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.AllGuildQuestionsQuery

object QuestionFragmentAdapter : Adapter<AllGuildQuestionsQuery.Item> {
    /**
     * selectName returns a position in this list, and each when branch below depends on that
     * position, so adding or moving a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "questionText", "supplementalTextTitle", 
        "supplementalTextBody", "questionType", "votingProgressText", "votingProgressValue", 
        "answersCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllGuildQuestionsQuery.Item {
        // All eight locals start as null, so any key absent from the input leaves the matching
        // Item field null; no field here is required.
        var id: String? = null
        var questionText: String? = null
        var supplementalTextTitle: String? = null
        var supplementalTextBody: String? = null
        var questionType: String? = null
        var votingProgressText: String? = null
        var votingProgressValue: Double? = null
        var answersCollection: AllGuildQuestionsQuery.AnswersCollection? = null
        // A key that repeats keeps its last value, since each branch simply reassigns its local.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> questionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> supplementalTextTitle = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                3 -> supplementalTextBody = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                4 -> questionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> votingProgressText = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                // votingProgressValue is read as a JSON number into a Double, and a JSON null
                // gives null.
                6 -> votingProgressValue = NullableDoubleAdapter.fromJson(reader,
                        customScalarAdapters)
                // Only this field is an object: obj() opens and closes it around
                // ItemsFieldAdapter, and nullable() turns a JSON null into a null collection.
                7 -> answersCollection =
                    ItemsFieldAdapter.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        return AllGuildQuestionsQuery.Item(
          id = id,
          questionText = questionText,
          supplementalTextTitle = supplementalTextTitle,
          supplementalTextBody = supplementalTextBody,
          questionType = questionType,
          votingProgressText = votingProgressText,
          votingProgressValue = votingProgressValue,
          answersCollection = answersCollection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AllGuildQuestionsQuery.Item
    ) {
        // Keys are written in RESPONSE_NAMES order, and every key is written even when its value
        // is null, so the output always has eight keys.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("questionText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.questionText)
        writer.name("supplementalTextTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.supplementalTextTitle)
        writer.name("supplementalTextBody")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.supplementalTextBody)
        writer.name("questionType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.questionType)
        writer.name("votingProgressText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.votingProgressText)
        writer.name("votingProgressValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votingProgressValue)
        writer.name("answersCollection")
        ItemsFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.answersCollection)
    }
}
