/*
 * Converts the five optional text fields of a BenefactorAttributionRollup between JSON and the
 * model object. fromJson walks the keys of an object the reader is already inside, matches each
 * against RESPONSE_NAMES and reads its value with NullableStringAdapter. toJson hands off to
 * writeValue, which writes the same five keys in a fixed order. Neither method opens or closes the
 * JSON object, so the caller must do that.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreatePifAttributionMutation

object AddressAdapter : Adapter<CreatePifAttributionMutation.BenefactorAttributionRollup> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePifAttributionMutation.BenefactorAttributionRollup {
        // Each field starts null and stays null if its key never appears, so a response without
        // "state" still builds an object, with state = null.
        var _city: String? = null
        var _country: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _state: String? = null
        while (true) {
            // The returned index picks the field to fill: "firstName" gives 2, which sets
            // _firstName. Any result outside 0..4 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreatePifAttributionMutation.BenefactorAttributionRollup(
            city = _city,
            country = _country,
            firstName = _firstName,
            lastName = _lastName,
            state = _state
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.BenefactorAttributionRollup) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Keys are written in RESPONSE_NAMES order, and a null value is written as a JSON null rather
     * than left out.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.BenefactorAttributionRollup) {
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    /**
     * Each name's position must match its branch in fromJson; reordering this list alone would put
     * values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("city", "country", "firstName", "lastName", "state")
}
