/*
 * Converts the JSON object behind RecommendationsQuery.Source to and from its single nullable
 * integer, duration. If the key repeats, fromJson keeps the last value read. toJson writes only
 * the name/value pair, so the surrounding braces come from a wrapper such as obj().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery

object DurationAdapter : Adapter<RecommendationsQuery.Source> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.Source {
        var _duration: Int? = null

        while (true) {
            // A missing key and an explicit JSON null both leave duration null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecommendationsQuery.Source(
            duration = _duration,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: RecommendationsQuery.Source) {
        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
}
