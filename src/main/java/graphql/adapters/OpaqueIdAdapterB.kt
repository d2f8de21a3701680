package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.CreditRoleModel

/**
 * Adapter for [CreditRoleModel].
 * Looks the value up from the raw JSON string and writes its raw value back.
 */
internal object OpaqueIdAdapterB : Adapter<CreditRoleModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditRoleModel {
        // A null from nextString fails via !! before safeValueOf is reached. toJson writes
        // rawValue, not the Kotlin name.
        val raw = reader.nextString()!!
        return CreditRoleModel.safeValueOf(raw)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditRoleModel) {
        writer.value(value.rawValue)
    }
}
