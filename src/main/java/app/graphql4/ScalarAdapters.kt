/*
 * Adapts the Timestamp scalar to and from JSON strings holding ISO-8601 instants, stored as UTC
 * local date-times.
 */
package app.graphql4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object ScalarAdapters {

    val scalarAdapter = object : Adapter<Timestamp> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timestamp {
            // Blank strings give a null date; malformed non-blank ones throw from Instant.parse.
            val date = StringAdapter.fromJson(reader, customScalarAdapters)
                .parse()
            return Timestamp(date = date)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Timestamp) {
            // A null date is written as an empty string, which parse reads back as null.
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value
                    .date
                    ?.toInstant(TimeZone.UTC)
                    ?.toString()
                    .orEmpty()
            )
        }
    }

    fun String.parse(): LocalDateTime? {
        // Any offset in the input is applied, then dropped by converting to UTC wall-clock time.
        return if (isNotBlank()) Instant.parse(this).toLocalDateTime(TimeZone.UTC) else null
    }
}
