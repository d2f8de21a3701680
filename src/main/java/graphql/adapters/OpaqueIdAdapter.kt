package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.PhaseType2

/**
 * Adapter for [PhaseType2].
 * Looks the value up from the raw JSON string and writes its raw value back.
 */
internal object OpaqueIdAdapter : Adapter<PhaseType2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhaseType2 {
        // The !! turns a null from nextString into a NullPointerException. Mapping the string to a
        // value is left to safeValueOf.
        val raw = reader.nextString()!!
        return PhaseType2.safeValueOf(raw)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhaseType2) {
        writer.value(value.rawValue)
    }
}
