package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.UnavailableReason

/**
 * Adapter for [UnavailableReason].
 * Looks the value up from the raw JSON string and writes its raw value back.
 */
internal object OpaqueStringAdapter : Adapter<UnavailableReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnavailableReason {
        // A null from nextString throws via !!. Any lookup of raw, known or not, is up to
        // UnavailableReason.safeValueOf.
        val raw = reader.nextString()!!
        return UnavailableReason.safeValueOf(raw)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnavailableReason) {
        writer.value(value.rawValue)
    }
}
