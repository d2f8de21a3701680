/*
 * Converts one answer entry of AllGuildQuestionsQuery to and from a JSON object of ten optional
 * fields: strings, an integer amount, two booleans and a nested nextQuestion object read through
 * QuestionIdFragmentAdapter. fromJson stores each value in a local variable as its key arrives and
 * builds the AnswerItem only after the loop ends, so the key order in the input does not matter.
 * toJson writes all ten keys in the order of RESPONSE_NAMES, and writes null values explicitly.
 */
package app.graphql.adapters

import app.graphql.AllGuildQuestionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object QuestionAdapter : Adapter<AllGuildQuestionsQuery.AnswerItem> {
    /**
     * Each name's position is both the index that selectName returns and the number of the
     * matching when branch, from 0 for "id" to 9 for "watchLater". Adding a field means appending
     * it here and adding a branch with the next index.
     */
    val RESPONSE_NAMES = listOf("id", "text", "nextQuestion", "alignment", "interest", "investAmount", "unfinishedReason", "ageGroups", "skipped", "watchLater")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllGuildQuestionsQuery.AnswerItem {
        // All ten locals start as null, so any key absent from the input stays null in the result
        // instead of raising an error.
        var id: String? = null
        var text: String? = null
        var nextQuestion: AllGuildQuestionsQuery.NextQuestion? = null
        var alignment: String? = null
        var interest: String? = null
        var investAmount: Int? = null
        var unfinishedReason: String? = null
        var ageGroups: String? = null
        var skipped: Boolean? = null
        var watchLater: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nextQuestion is a nested object: obj() reads it as its own object, and
                // nullable() accepts a JSON null in its place.
                2 -> nextQuestion = QuestionIdFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> alignment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> interest = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // investAmount goes through the integer adapter, so a JSON number is expected here
                // rather than a string.
                5 -> investAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> unfinishedReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> ageGroups = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // skipped and watchLater are read as booleans, and a JSON null leaves them null,
                // which is distinct from false.
                8 -> skipped = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> watchLater = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllGuildQuestionsQuery.AnswerItem(
            id = id,
            text = text,
            nextQuestion = nextQuestion,
            alignment = alignment,
            interest = interest,
            investAmount = investAmount,
            unfinishedReason = unfinishedReason,
            ageGroups = ageGroups,
            skipped = skipped,
            watchLater = watchLater
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGuildQuestionsQuery.AnswerItem) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("nextQuestion")
        // The nested object is written with the same obj().nullable() chain used for reading, so a
        // null nextQuestion becomes a JSON null.
        QuestionIdFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.nextQuestion)
        writer.name("alignment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alignment)
        writer.name("interest")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.interest)
        writer.name("investAmount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.investAmount)
        writer.name("unfinishedReason")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unfinishedReason)
        writer.name("ageGroups")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ageGroups)
        writer.name("skipped")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.skipped)
        writer.name("watchLater")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.watchLater)
    }
}
